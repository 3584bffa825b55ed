/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

/** Context flags of an advice; the stand-in does not read them. */
public class HookContextProperty {

    public HookContextProperty(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f) {
    }
}
