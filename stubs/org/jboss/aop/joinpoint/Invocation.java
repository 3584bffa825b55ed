// A small stand-in for the JBoss AOP framework, written for this project (not the real
// framework): one intercepted call, holding its interceptors in the order they were bound.
package org.jboss.aop.joinpoint;

import org.jboss.aop.advice.Interceptor;

/**
 * Unlike the JBoss AOP invocation, this stub carries no metadata or response attachments, only
 * interceptors and target.
 */
public abstract class Invocation {

    private final Interceptor[] interceptors;
    private final Object target;
    private int next;

    protected Invocation(Interceptor[] interceptors, Object target) {
        this.interceptors = interceptors;
        this.target = target;
    }

    /** Runs the next interceptor; after the last one, makes the real call and returns its result. */
    public Object invokeNext() throws Throwable {
        if (next < interceptors.length) {
            return interceptors[next++].invoke(this);
        }
        return invokeTarget();
    }

    /** The object the call is made on; null for a static method. */
    public Object getTargetObject() {
        return target;
    }

    /** The real call; its exceptions reach the caller as they are. */
    protected abstract Object invokeTarget() throws Throwable;
}
