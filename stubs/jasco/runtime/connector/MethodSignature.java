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

    private Pattern returnType;
    private Pattern className;
    private Pattern name;
    /** null when a lone "*" matches any parameter list. */
    private Pattern[] parameterTypes;

    private MethodSignature(String returnType, String className, String name, String[] parameterTypes) {
        this.returnType = like(returnType);
        this.className = like(className);
        this.name = like(name);
        if (parameterTypes.length != 1 || !parameterTypes[0].equals("*")) {
            this.parameterTypes = new Pattern[parameterTypes.length];
            for (int i = 0; i < parameterTypes.length; i++) {
                this.parameterTypes[i] = like(parameterTypes[i]);
            }
        }
    }

    /** exceptions and modifiers are not matched by the stand-in. */
    public static MethodSignature build(String returnType, String className, String name,
            String[] parameterTypes, String[] exceptions, int modifiers) {
        return new MethodSignature(returnType, className, name, parameterTypes);
    }

    public boolean matches(MethodJoinpoint joinpoint) {
        Method method = joinpoint.getMethod();
        if (!name.matcher(joinpoint.getName()).matches()
                || !returnType.matcher(method.getReturnType().getTypeName()).matches()
                || !declaredIn(method.getDeclaringClass())) {
            return false;
        }
        Class[] types = method.getParameterTypes();
        if (parameterTypes == null) {
            return true;
        }
        if (types.length != parameterTypes.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!parameterTypes[i].matcher(types[i].getTypeName()).matches()) {
                return false;
            }
        }
        return true;
    }

    private boolean declaredIn(Class type) {
        if (type == null) {
            return false;
        }
        if (className.matcher(type.getName()).matches() || declaredIn(type.getSuperclass())) {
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

    /** The pattern, compiled once, where "*" matches anything. */
    private static Pattern like(String pattern) {
        return Pattern.compile(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"));
    }
}
