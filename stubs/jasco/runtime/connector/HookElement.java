/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

import jasco.runtime.MethodJoinpoint;
import jasco.runtime.aspect.HookPropertyChangeEvent;
import jasco.runtime.aspect.IHook;

import java.util.Enumeration;
import java.util.Hashtable;

/** A hook in a connector, with whether its before, after and around advice run. */
public class HookElement {

    private IHook hook;
    private CutpointExecutionElement before;
    private CutpointExecutionElement after;
    private CutpointExecutionElement around;

    public HookElement(IHook hook, CutpointExecutionElement before, CutpointExecutionElement after,
            CutpointExecutionElement around, String name) {
        this.hook = hook;
        this.before = before;
        this.after = after;
        this.around = around;
    }

    /** True when one of the signatures matches the joinpoint and the hook's isApplicable agrees. */
    public boolean isApplicable(Hashtable methods, MethodJoinpoint joinpoint, boolean isJoinpoint) {
        for (Enumeration e = methods.elements(); e.hasMoreElements();) {
            CombinedMethodSignature signatures = (CombinedMethodSignature) e.nextElement();
            if (signatures.matches(joinpoint)) {
                return hook.isApplicable(joinpoint, joinpoint.getCalledObject(), joinpoint.getArgumentsArray());
            }
        }
        return false;
    }

    /** The element to run for that order of advice: the stand-in runs every hook as it is bound. */
    public HookElement transformOrder(int order) {
        return this;
    }

    public void globalPropertyChangeEvent(HookPropertyChangeEvent event) {
        hook.globalPropertyChangeEvent(event);
    }

    public IHook getHook() {
        return hook;
    }

    public boolean runsBefore() {
        return before.executes();
    }

    public boolean runsAfter() {
        return after.executes();
    }

    public boolean runsAround() {
        return around.executes();
    }
}
