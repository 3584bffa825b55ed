// A small stand-in for the JBoss AOP framework, written for this project (not the real
// framework): a method call made from within a method, as the Weaver agent rewrites it.
package org.jboss.aop.joinpoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jboss.aop.advice.Interceptor;

/**
 * Unlike the JBoss AOP class, this stub keeps no calling method or calling object, only the called
 * method.
 */
public class MethodCalledByMethodInvocation extends Invocation {

    private final Method method;
    private final Object[] arguments;

    public MethodCalledByMethodInvocation(Interceptor[] interceptors, Object target, Method method,
            Object[] arguments) {
        super(interceptors, target);
        this.method = method;
        this.arguments = arguments;
    }

    /** The call's arguments, primitives boxed; the real call uses this same array. */
    public Object[] getArguments() {
        return arguments;
    }

    @Override
    protected Object invokeTarget() throws Throwable {
        method.setAccessible(true);
        try {
            return method.invoke(getTargetObject(), arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
