// A small stand-in for the JBoss AOP framework, written for this project (not the real
// framework): an advice bound in jboss-aop.xml around the calls that the Weaver agent rewrites.
package org.jboss.aop.advice;

import org.jboss.aop.joinpoint.Invocation;

public interface Interceptor {

    String getName();

    /** Runs the advice; calls invocation.invokeNext() to go on to the next interceptor or the call. */
    Object invoke(Invocation invocation) throws Throwable;
}
