/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

import jasco.runtime.connector.HookElement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One call of a woven method. The weaver turns every method body into a call of trap, and keeps
 * the original body in a private copy that the joinpoint proceeds to.
 */
public class MethodJoinpoint {

    /** Suffix of the private copy that holds a woven method's original body. */
    public static final String ORIGINAL = "_JAsCo_original";

    private static Hashtable originals = new Hashtable();

    private Method original;
    private String name;
    private Object calledObject;
    private Object[] args;
    private Vector arounds = new Vector();
    private int next = 0;

    private MethodJoinpoint(Method original, String name, Object calledObject, Object[] args) {
        this.original = original;
        this.name = name;
        this.calledObject = calledObject;
        this.args = args;
    }

    /** Runs the befores, the arounds chained, then the afters of every hook that applies. */
    public static Object trap(Class type, String name, Class[] parameterTypes, Object calledObject, Object[] args)
            throws Throwable {
        MethodJoinpoint joinpoint = new MethodJoinpoint(original(type, name, parameterTypes), name, calledObject, args);
        Vector hooks = ConnectorRegistry.hooksFor(joinpoint);
        for (int i = 0; i < hooks.size(); i++) {
            HookElement hook = (HookElement) hooks.elementAt(i);
            if (hook.runsBefore()) {
                hook.getHook().before(joinpoint, calledObject, args);
            }
            if (hook.runsAround()) {
                joinpoint.arounds.addElement(hook);
            }
        }
        Object result = joinpoint.invokeJAsCoMethod();
        for (int i = 0; i < hooks.size(); i++) {
            HookElement hook = (HookElement) hooks.elementAt(i);
            if (hook.runsAfter()) {
                hook.getHook().after(joinpoint, calledObject, args);
            }
        }
        return result;
    }

    private static Method original(Class type, String name, Class[] parameterTypes) throws NoSuchMethodException {
        String key = type.getName() + "." + name + Arrays.toString(parameterTypes);
        Method method = (Method) originals.get(key);
        if (method == null) {
            method = type.getDeclaredMethod(name + ORIGINAL, parameterTypes);
            method.setAccessible(true);
            originals.put(key, method);
        }
        return method;
    }

    /** Proceeds to the next around advice, or to the original body after the last one. */
    public Object invokeJAsCoMethod() throws Exception {
        if (next < arounds.size()) {
            HookElement hook = (HookElement) arounds.elementAt(next++);
            try {
                return hook.getHook().around(this, calledObject, args);
            } finally {
                next--;
            }
        }
        try {
            return original.invoke(calledObject, args);
        } catch (InvocationTargetException e) {
            throw MethodJoinpoint.<RuntimeException>rethrow(e.getCause());
        }
    }

    /** Proceeds as invokeJAsCoMethod, on another object or with other arguments. */
    public Object invoke(Object calledObject, Object[] args) throws Exception {
        this.calledObject = calledObject;
        this.args = args;
        return invokeJAsCoMethod();
    }

    /** Throws the original body's exception as it is, checked or not. */
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public Object getCalledObject() {
        return calledObject;
    }

    public Object[] getArgumentsArray() {
        return args;
    }

    public String getName() {
        return name;
    }

    /** For example "int application.Program.addInt(int)". */
    public String getSignature() {
        StringBuffer signature = new StringBuffer(original.getReturnType().getTypeName() + " "
                + original.getDeclaringClass().getName() + "." + name + "(");
        Class[] types = original.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            signature.append(i == 0 ? "" : ",").append(types[i].getTypeName());
        }
        return signature.append(")").toString();
    }

    /** The woven method: its declaring class, parameter and return types (its name is getName). */
    public Method getMethod() {
        return original;
    }
}
