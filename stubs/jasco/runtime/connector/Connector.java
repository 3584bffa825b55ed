/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

import jasco.runtime.MethodJoinpoint;

import java.util.Vector;

/** A connector binds hooks to joinpoints; ConnectorRegistry asks every registered one. */
public interface Connector {

    /** The HookElements that apply to the joinpoint. */
    Vector findCutpointForMethod(Object calleeInstance, MethodJoinpoint joinpoint, int order, boolean isJoinpoint);

    int getPriority();
}
