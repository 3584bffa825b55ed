/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

/** Event that a connector hands to its hooks (1 adapt on classes, 2 enabled, 3 loaded); no hook here reads it. */
public class HookPropertyChangeEvent {

    public HookPropertyChangeEvent(int code) {
    }

    public HookPropertyChangeEvent(int code, Object value) {
    }
}
