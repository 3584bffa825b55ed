/*
 * Aspect whose hook list holds the single name ClientAround, plus an isEnabled flag that starts
 * true; the ClientAround hook's isApplicable returns this flag, so clearing it turns the hook's
 * advice off.
 */
package encryption.jasco;

import java.util.Vector;

public class ChangeClientCommunicationAspect {

    // -----------------------------------------------
    // JAsCo implementation
    // -----------------------------------------------

    private static Vector _Jasco_hooks = new Vector();

    static {
        _Jasco_hooks.addElement("ClientAround");
    }

    public static Vector _Jasco_getHooks() {
        return _Jasco_hooks;
    }

    private boolean isEnabled = true;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void isEnabled(boolean value) {
        isEnabled = value;
    }

}//end class
