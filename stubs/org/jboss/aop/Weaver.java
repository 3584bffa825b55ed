// A small stand-in for the JBoss AOP framework, written for this project (not the real
// framework): a Java agent that reads the bindings of -Djboss.aop.path and, with javassist,
// rewrites the matching call sites of the project's classes to run through their interceptors.
package org.jboss.aop;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.MethodCalledByMethodInvocation;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.LoaderClassPath;
import javassist.Modifier;
import javassist.NotFoundException;
import javassist.bytecode.Descriptor;
import javassist.expr.ExprEditor;
import javassist.expr.MethodCall;

public final class Weaver implements ClassFileTransformer {

    private static final Pattern POINTCUT =
            Pattern.compile("\\s*call\\((.*)\\)\\s+(?i:and)\\s+withincode\\((.*)\\)\\s*");
    private static final Pattern SIGNATURE = Pattern.compile("\\s*(\\S+)\\s+(\\S+?)->(\\S+?)\\((.*)\\)\\s*");

    private static final List<Bind> binds = new ArrayList<>();
    private static final List<Site> sites = new ArrayList<>();
    private static final ThreadLocal<Boolean> weaving = new ThreadLocal<>();

    private Weaver() {
    }

    public static void premain(String args, Instrumentation inst) {
        String path = System.getProperty("jboss.aop.path");
        if (path == null) {
            System.err.println("jboss-aop: no -Djboss.aop.path given, nothing is woven");
            return;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            NodeList list = factory.newDocumentBuilder().parse(new File(path)).getElementsByTagName("bind");
            for (int i = 0; i < list.getLength(); i++) {
                Element bind = (Element) list.item(i);
                NodeList names = bind.getElementsByTagName("interceptor");
                String[] classes = new String[names.getLength()];
                for (int j = 0; j < classes.length; j++) {
                    classes[j] = ((Element) names.item(j)).getAttribute("class").trim();
                }
                binds.add(new Bind(bind.getAttribute("pointcut"), classes));
            }
        } catch (Exception e) {
            System.err.println("jboss-aop: cannot read " + path + ": " + e.getMessage());
            return;
        }
        inst.addTransformer(new Weaver());
    }

    /** Called by the rewritten call sites: runs the call through the interceptors of its binds. */
    public static Object call(int siteId, Class<?> caller, Class<?>[] params, Object target, Object[] args)
            throws Throwable {
        Site site;
        synchronized (sites) {
            site = sites.get(siteId);
        }
        ClassLoader loader = caller.getClassLoader();
        if (site.method == null) {
            site.method = Class.forName(site.owner, false, loader).getDeclaredMethod(site.name, params);
        }
        List<Interceptor> chain = new ArrayList<>();
        for (Bind bind : site.binds) {
            chain.addAll(List.of(bind.interceptors(loader)));
        }
        return new MethodCalledByMethodInvocation(chain.toArray(new Interceptor[0]), target, site.method, args)
                .invokeNext();
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        if (loader == null || className == null || redefined != null || weaving.get() != null) {
            return null;
        }
        String name = className.replace('/', '.');
        if (name.startsWith("jasco.") || name.startsWith("org.jboss.aop.") || name.startsWith("javassist.")
                || binds.stream().noneMatch(b -> b.within.type.matcher(name).matches()) || !inDirectory(domain)) {
            return null;
        }
        weaving.set(Boolean.TRUE);
        try {
            return weave(loader, bytes);
        } catch (Exception e) {
            System.err.println("jboss-aop: cannot weave " + name + ": " + e.getMessage());
            return null;
        } finally {
            weaving.remove();
        }
    }

    private static boolean inDirectory(ProtectionDomain domain) {
        CodeSource source = domain == null ? null : domain.getCodeSource();
        URL url = source == null ? null : source.getLocation();
        try {
            return url != null && "file".equals(url.getProtocol()) && new File(url.toURI()).isDirectory();
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] weave(ClassLoader loader, byte[] bytes) throws Exception {
        ClassPool pool = new ClassPool(true);
        pool.insertClassPath(new LoaderClassPath(loader));
        CtClass woven = pool.makeClass(new ByteArrayInputStream(bytes));
        boolean changed = false;
        for (CtMethod method : woven.getDeclaredMethods()) {
            List<Bind> within = new ArrayList<>();
            for (Bind bind : binds) {
                if (bind.within.matches(woven.getName(), method.getName(), method.getSignature())) {
                    within.add(bind);
                }
            }
            if (!within.isEmpty() && method.getMethodInfo().getCodeAttribute() != null) {
                CallEditor editor = new CallEditor(pool, woven.getName(), within);
                method.instrument(editor);
                changed |= editor.changed;
            }
        }
        byte[] result = changed ? woven.toBytecode() : null;
        woven.detach();
        return result;
    }

    /** Rewrites the calls, in one method, that the call(...) of some of its binds matches. */
    private static final class CallEditor extends ExprEditor {
        private final ClassPool pool;
        private final String caller;
        private final List<Bind> within;
        boolean changed;

        CallEditor(ClassPool pool, String caller, List<Bind> within) {
            this.pool = pool;
            this.caller = caller;
            this.within = within;
        }

        @Override
        public void edit(MethodCall call) throws CannotCompileException {
            if (call.isSuper()) {
                return;
            }
            try {
                List<Bind> hits = new ArrayList<>();
                for (Bind bind : within) {
                    if (bind.call.matches(null, call.getMethodName(), call.getSignature())
                            && bind.call.matchesType(pool.get(call.getClassName()))) {
                        hits.add(bind);
                    }
                }
                if (hits.isEmpty()) {
                    return;
                }
                CtMethod called = call.getMethod();
                int id;
                synchronized (sites) {
                    id = sites.size();
                    sites.add(new Site(hits, called.getDeclaringClass().getName(), called.getName()));
                }
                String target = Modifier.isStatic(called.getModifiers()) ? "null" : "$0";
                call.replace("{ $_ = ($r) org.jboss.aop.Weaver.call(" + id + ", " + caller + ".class, $sig, "
                        + target + ", $args); }");
                changed = true;
            } catch (NotFoundException e) {
                throw new CannotCompileException(e);
            }
        }
    }

    /** One rewritten call site: its binds and the called method. */
    private static final class Site {
        final List<Bind> binds;
        final String owner;
        final String name;
        volatile Method method;

        Site(List<Bind> binds, String owner, String name) {
            this.binds = binds;
            this.owner = owner;
            this.name = name;
        }
    }

    /** One <bind>: its two signatures and its interceptors, created once, at their first call. */
    private static final class Bind {
        final Signature call;
        final Signature within;
        final String[] classes;
        private Interceptor[] instances;

        Bind(String pointcut, String[] classes) {
            // Only a pointcut of exactly the form call(...) AND withincode(...) is parsed here,
            // and any other form, such as execution(...), throws; premain then reports the file as
            // unreadable and weaves nothing, whereas JBoss AOP also accepts execution, field and
            // other pointcuts and combines them with AND, OR and negation.
            Matcher m = POINTCUT.matcher(pointcut);
            if (!m.matches()) {
                throw new IllegalArgumentException("not call(...) AND withincode(...): " + pointcut);
            }
            this.call = new Signature(m.group(1));
            this.within = new Signature(m.group(2));
            this.classes = classes;
        }

        synchronized Interceptor[] interceptors(ClassLoader loader) throws ReflectiveOperationException {
            if (instances == null) {
                Interceptor[] created = new Interceptor[classes.length];
                for (int i = 0; i < classes.length; i++) {
                    created[i] = (Interceptor) Class.forName(classes[i], true, loader)
                            .getDeclaredConstructor().newInstance();
                }
                instances = created;
            }
            return instances;
        }
    }

    /** RET CLASS->METHOD(ARGS), where * matches any part of a name and ARGS .. any parameter list. */
    private static final class Signature {
        final Pattern returned;
        final Pattern type;
        final Pattern name;
        final Pattern[] params;

        Signature(String text) {
            Matcher m = SIGNATURE.matcher(text);
            if (!m.matches()) {
                throw new IllegalArgumentException("not RET CLASS->METHOD(ARGS): " + text);
            }
            returned = glob(m.group(1));
            type = glob(m.group(2));
            name = glob(m.group(3));
            String args = m.group(4).trim();
            if (args.equals("..")) {
                params = null;
            } else if (args.isEmpty()) {
                params = new Pattern[0];
            } else {
                String[] parts = args.split(",");
                params = new Pattern[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    params[i] = glob(parts[i].trim());
                }
            }
        }

        private static Pattern glob(String text) {
            StringBuilder regex = new StringBuilder();
            for (String part : text.split("\\*", -1)) {
                regex.append(regex.length() == 0 ? "" : ".*").append(Pattern.quote(part));
            }
            return Pattern.compile(regex.toString());
        }

        /** Checks the class name (unless null), method name, parameter and return types. */
        boolean matches(String className, String methodName, String descriptor) {
            if (className != null && !type.matcher(className).matches() || !name.matcher(methodName).matches()) {
                return false;
            }
            List<String> types = new ArrayList<>();
            for (int i = 0; i < descriptor.length(); i++) {
                if (descriptor.charAt(i) == '(' || descriptor.charAt(i) == ')') {
                    continue;
                }
                int end = i;
                while (descriptor.charAt(end) == '[') {
                    end++;
                }
                if (descriptor.charAt(end) == 'L') {
                    end = descriptor.indexOf(';', end);
                }
                types.add(Descriptor.toClassName(descriptor.substring(i, end + 1)));
                i = end;
            }
            if (!returned.matcher(types.remove(types.size() - 1)).matches()) {
                return false;
            }
            if (params == null) {
                return true;
            }
            if (params.length != types.size()) {
                return false;
            }
            for (int i = 0; i < params.length; i++) {
                if (!params[i].matcher(types.get(i)).matches()) {
                    return false;
                }
            }
            return true;
        }

        /** The class, or one of its supertypes, matches CLASS. */
        boolean matchesType(CtClass c) throws NotFoundException {
            if (type.matcher(c.getName()).matches()) {
                return true;
            }
            CtClass parent = c.getSuperclass();
            if (parent != null && matchesType(parent)) {
                return true;
            }
            for (CtClass i : c.getInterfaces()) {
                if (matchesType(i)) {
                    return true;
                }
            }
            return false;
        }
    }
}
