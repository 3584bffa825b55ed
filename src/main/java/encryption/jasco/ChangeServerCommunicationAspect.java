package encryption.jasco;

import java.util.Vector;

public class ChangeServerCommunicationAspect {

    // -----------------------------------------------
    // JAsCo implementation
    // -----------------------------------------------

    private static Vector _Jasco_hooks = new Vector();

    static {
        // Lists the single hook of this aspect, ServerAround.
        _Jasco_hooks.addElement("ServerAround");
    }

    public static Vector _Jasco_getHooks() {
        return _Jasco_hooks;
    }

    private boolean isEnabled = true;

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Setter for the enabled flag, which starts true.
     */
    public void isEnabled(boolean value) {
        isEnabled = value;
    }
}
