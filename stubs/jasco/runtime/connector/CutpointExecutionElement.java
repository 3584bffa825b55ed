/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

/** Whether one kind of advice (before, after or around) of a hook runs at its joinpoints. */
public class CutpointExecutionElement {

    private boolean executes;

    /** position is the cutpoint's place in its connector; the stand-in orders by connector only. */
    public CutpointExecutionElement(boolean executes, int position) {
        this.executes = executes;
    }

    public boolean executes() {
        return executes;
    }
}
