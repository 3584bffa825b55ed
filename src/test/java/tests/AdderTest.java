/*
 * Asserts that once LoggingConnector is loaded, addInt returns 1 and adds to
 * LoggingAspect.sumTotal the lengths of texts about each call. It also asserts that after the
 * connector is disabled, the body runs and the total stays the same.
 */
package tests;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import Connector.LoggingConnector;
import application.Program;
import aspects.LoggingAspect;

/** The adder with LoggingConnector, loaded as the README's command loads it. */
public class AdderTest {

    @Test
    public void hookReplacesAddIntAndAddsUpSizes() throws Exception {
        LoggingConnector.load("");
        Program program = new Program();
        assertEquals(1, program.addInt(3));
        assertEquals(1, program.addInt(45));
        // per call: signature, target's text, argument count, then each argument's text and class name
        int call = "int application.Program.addInt(int)".length() + program.toString().length() + 1
                + "java.lang.Integer".length();
        // call is 35 + the target's text + 1 + 17 characters; the arguments add 1 and 2, so the
        // total is 2 * call + 3.
        assertEquals(2 * call + "3".length() + "45".length(), LoggingAspect.sumTotal);

        // a disabled connector runs no hook: the body runs, and it had not run before
        LoggingConnector.getConnector().setEnabled(false);
        assertEquals(6, program.addInt(6));
        assertEquals(2 * call + 3, LoggingAspect.sumTotal);
    }
}
