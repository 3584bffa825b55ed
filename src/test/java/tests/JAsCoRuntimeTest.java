package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import jasco.runtime.ConnectorRegistry;
import jasco.runtime.MethodJoinpoint;
import jasco.runtime.aspect.HookPropertyChangeEvent;
import jasco.runtime.aspect.IHook;
import jasco.runtime.connector.CombinedMethodSignature;
import jasco.runtime.connector.Connector_2;
import jasco.runtime.connector.CutpointExecutionElement;
import jasco.runtime.connector.HookElement;
import jasco.runtime.connector.MethodSignature;

import org.junit.After;
import org.junit.Test;

/** The rules of the JAsCo stand-in that the connectors rest on, on a woven class of the tests. */
public class JAsCoRuntimeTest {

    static List trace = new ArrayList();
    private TestConnector connector = new TestConnector();

    @After
    public void unregister() {
        connector.active = false;
        trace.clear();
    }

    @Test
    public void beforesThenChainedAroundsThenAfters() {
        connector.bind(new Hook("a", null), true, true, true, "twice", "int");
        connector.bind(new Hook("b", new Object[]{Integer.valueOf(5)}), false, false, true, "twice", "int");
        assertEquals(10, new Target().twice(3));
        assertEquals(Arrays.asList("a before [3]", "a around", "b around", "twice 5", "a after"), trace);
    }

    @Test
    public void signatureMatchesSupertypesAndExactParameters() {
        connector.bind(new Hook("a", null), true, false, false, "twice", "int");
        new Target().twice(2L);
        new Sub().twice(4);
        assertEquals(Arrays.asList("twice long", "a before [4]", "sub twice 4"), trace);
    }

    @Test
    public void exceptionOfTheOriginalBodyReachesTheCaller() {
        connector.bind(new Hook("a", null), true, true, true, "fail", null);
        try {
            new Target().fail();
            fail();
        } catch (IOException e) {
            assertEquals("disk", e.getMessage());
        }
        assertEquals(Arrays.asList("a before []", "a around"), trace);
    }

    public static class Target {
        public int twice(int n) {
            trace.add("twice " + n);
            return 2 * n;
        }

        public long twice(long n) {
            trace.add("twice long");
            return 2 * n;
        }

        public void fail() throws IOException {
            throw new IOException("disk");
        }
    }

    public static class Sub extends Target {
        public int twice(int n) {
            trace.add("sub twice " + n);
            return n;
        }
    }

    /** Records its advice; its around proceeds, with other arguments when it has them. */
    public static class Hook implements IHook {
        private String name;
        private Object[] otherArgs;

        Hook(String name, Object[] otherArgs) {
            this.name = name;
            this.otherArgs = otherArgs;
        }

        public boolean isApplicable(MethodJoinpoint jp, Object called, Object[] args) {
            return true;
        }

        public void before(MethodJoinpoint jp, Object called, Object[] args) {
            trace.add(name + " before " + Arrays.toString(args));
        }

        public Object around(MethodJoinpoint jp, Object called, Object[] args) throws Exception {
            trace.add(name + " around");
            return otherArgs == null ? jp.invokeJAsCoMethod() : jp.invoke(called, otherArgs);
        }

        public void after(MethodJoinpoint jp, Object called, Object[] args) {
            trace.add(name + " after");
        }

        public void globalPropertyChangeEvent(HookPropertyChangeEvent event) {
        }
    }

    /** A connector of Target's methods, in the form of the project's connectors. */
    public static class TestConnector implements Connector_2 {
        boolean active = true;
        private Vector cutpoints = new Vector();
        private Vector methodHashtableVector = new Vector();

        void bind(IHook hook, boolean before, boolean after, boolean around, String method, String parameter) {
            cutpoints.add(new HookElement(hook, new CutpointExecutionElement(before, 0),
                    new CutpointExecutionElement(after, 0), new CutpointExecutionElement(around, 0), "h"));
            Vector ms = new Vector();
            ms.add(MethodSignature.build("*", Target.class.getName(), method,
                    parameter == null ? new String[0] : new String[]{parameter}, new String[0], 0));
            Hashtable mh = new Hashtable();
            mh.put("0", new CombinedMethodSignature(ms));
            methodHashtableVector.add(mh);
            ConnectorRegistry.registerConnector(this);
        }

        public Vector findCutpointForMethod(Object callee, MethodJoinpoint mjp, int type, boolean isJP) {
            Vector found = new Vector();
            for (int i = 0; active && i < cutpoints.size(); i++) {
                HookElement cutpoint = (HookElement) cutpoints.elementAt(i);
                if (cutpoint.isApplicable((Hashtable) methodHashtableVector.elementAt(i), mjp, isJP)) {
                    found.add(cutpoint.transformOrder(type));
                }
            }
            return found;
        }

        public int getPriority() {
            return 0;
        }
    }
}
