/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

import java.io.ByteArrayInputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.CodeSource;
import java.security.ProtectionDomain;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.CtNewMethod;
import javassist.LoaderClassPath;
import javassist.Modifier;
import javassist.bytecode.AccessFlag;
import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.MethodInfo;
import javassist.bytecode.ParameterAnnotationsAttribute;

/**
 * The Java agent: -javaagent:security-jasco.jar=Connector.A,Connector.B loads those connectors and
 * weaves the project's own classes (those loaded from a folder, not from a jar) as they load:
 * every method body becomes a call of MethodJoinpoint.trap, and the original body moves to a
 * private copy. Hooks, connectors, NoAspects classes and the stand-ins themselves are left alone.
 */
public class Weaver implements ClassFileTransformer {

    public static void premain(String connectors, Instrumentation instrumentation) throws Exception {
        instrumentation.addTransformer(new Weaver());
        if (connectors == null) {
            return;
        }
        String[] names = connectors.split(",");
        for (int i = 0; i < names.length; i++) {
            String name = names[i].trim();
            if (name.length() > 0) {
                Class.forName(name).getMethod("load", String.class).invoke(null, name);
            }
        }
    }

    public byte[] transform(ClassLoader loader, String className, Class redefined, ProtectionDomain domain,
            byte[] bytes) {
        if (loader == null || className == null || !fromFolder(domain) || className.startsWith("jasco/")
                || className.startsWith("org/jboss/aop/") || className.startsWith("javassist/")) {
            return null;
        }
        try {
            ClassPool pool = new ClassPool(true);
            pool.appendClassPath(new LoaderClassPath(loader));
            CtClass type = pool.makeClass(new ByteArrayInputStream(bytes));
            if (type.isInterface() || type.subtypeOf(pool.get("jasco.runtime.aspect.IHook"))
                    || type.subtypeOf(pool.get("jasco.runtime.connector.Connector"))
                    || type.subtypeOf(pool.get("jasco.runtime.NoAspects"))) {
                return null;
            }
            CtMethod[] methods = type.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                weave(type, methods[i]);
            }
            return type.toBytecode();
        } catch (Exception e) {
            System.err.println("JAsCo stand-in: " + className + " left unwoven: " + e);
            return null;
        }
    }

    private static boolean fromFolder(ProtectionDomain domain) {
        CodeSource source = domain == null ? null : domain.getCodeSource();
        return source != null && source.getLocation() != null && source.getLocation().getPath().endsWith("/");
    }

    private static void weave(CtClass type, CtMethod method) throws Exception {
        int modifiers = method.getModifiers();
        if (Modifier.isAbstract(modifiers) || Modifier.isNative(modifiers)
                || (method.getMethodInfo().getAccessFlags() & (AccessFlag.SYNTHETIC | AccessFlag.BRIDGE)) != 0) {
            return;
        }
        CtMethod original = CtNewMethod.copy(method, method.getName() + MethodJoinpoint.ORIGINAL, type, null);
        original.setModifiers(Modifier.PRIVATE | (modifiers & Modifier.STATIC));
        MethodInfo info = original.getMethodInfo();
        info.removeAttribute(AnnotationsAttribute.visibleTag);
        info.removeAttribute(AnnotationsAttribute.invisibleTag);
        info.removeAttribute(ParameterAnnotationsAttribute.visibleTag);
        info.removeAttribute(ParameterAnnotationsAttribute.invisibleTag);
        type.addMethod(original);
        method.setBody("{ return ($r) jasco.runtime.MethodJoinpoint.trap($class, \"" + method.getName() + "\", $sig, "
                + (Modifier.isStatic(modifiers) ? "null" : "$0") + ", $args); }");
    }
}
