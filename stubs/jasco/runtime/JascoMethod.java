/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

/**
 * Describes a woven method, as the Program$_JAsCo_FIELDS classes left by JAsCo's own weaver
 * create them. The stand-in weaves at load time instead (see Weaver) and reads none of this.
 */
public class JascoMethod {

    public JascoMethod(String id, String name, String className, int methodId, JAsCoBeanCallback callback,
            int kind, boolean isStatic) {
    }

    public void setFormalArgumentTypes(String[] types) {
    }

    public void setExceptionTypes(String[] types) {
    }

    public void initClassLoader(ClassLoader loader) {
    }
}
