/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

import jasco.runtime.MethodJoinpoint;

/** The advice of a hook, as the runtime calls it at a joinpoint. */
public interface IHook {

    boolean isApplicable(MethodJoinpoint joinpoint, Object calledObject, Object[] args);

    void before(MethodJoinpoint joinpoint, Object calledObject, Object[] args) throws Exception;

    Object around(MethodJoinpoint joinpoint, Object calledObject, Object[] args) throws Exception;

    void after(MethodJoinpoint joinpoint, Object calledObject, Object[] args) throws Exception;

    void globalPropertyChangeEvent(HookPropertyChangeEvent event);
}
