/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

/** Describes a hook constructor argument; the stand-in does not use it. */
public class ConstructorMethod {

    public ConstructorMethod(Object method, Class[] types, String[] names, boolean isArgs) {
    }
}
