/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

import jasco.runtime.MethodJoinpoint;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * A method that a hook is bound to: return type, class, name and parameter types, where "*"
 * matches anything (a lone "*" as parameters matches any parameter list). The class matches the
 * method's declaring class or any of its supertypes.
 */
public class MethodSignature {

    private String returnType;
    private String className;
    private String name;
    private String[] parameterTypes;

    private MethodSignature(String returnType, String className, String name, String[] parameterTypes) {
        this.returnType = returnType;
        this.className = className;
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    /** exceptions and modifiers are not matched by the stand-in. */
    public static MethodSignature build(String returnType, String className, String name,
            String[] parameterTypes, String[] exceptions, int modifiers) {
        return new MethodSignature(returnType, className, name, parameterTypes);
    }

    public boolean matches(MethodJoinpoint joinpoint) {
        Method method = joinpoint.getMethod();
        if (!like(name, joinpoint.getName()) || !like(returnType, method.getReturnType().getTypeName())
                || !declaredIn(method.getDeclaringClass())) {
            return false;
        }
        Class[] types = method.getParameterTypes();
        if (parameterTypes.length == 1 && parameterTypes[0].equals("*")) {
            return true;
        }
        if (types.length != parameterTypes.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!like(parameterTypes[i], types[i].getTypeName())) {
                return false;
            }
        }
        return true;
    }

    private boolean declaredIn(Class type) {
        if (type == null) {
            return false;
        }
        if (like(className, type.getName()) || declaredIn(type.getSuperclass())) {
            return true;
        }
        Class[] interfaces = type.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            if (declaredIn(interfaces[i])) {
                return true;
            }
        }
        return false;
    }

    private static boolean like(String pattern, String value) {
        return Pattern.matches(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"), value);
    }
}
