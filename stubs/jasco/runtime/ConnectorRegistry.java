/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

import jasco.runtime.connector.Connector;

import java.util.Vector;

/** The registered connectors, highest priority first, that every woven call asks for hooks. */
public class ConnectorRegistry {

    private static Vector connectors = new Vector();

    public static synchronized void registerConnector(Connector connector) {
        if (!connectors.contains(connector)) {
            connectors.addElement(connector);
        }
        reOrderConnectors();
    }

    public static synchronized void reOrderConnectors() {
        connectors.sort((a, b) -> ((Connector) b).getPriority() - ((Connector) a).getPriority());
    }

    /** The HookElements of every connector that apply to the joinpoint, in connector order. */
    static Vector hooksFor(MethodJoinpoint joinpoint) {
        Object[] registered;
        synchronized (ConnectorRegistry.class) {
            registered = connectors.toArray();
        }
        Vector hooks = new Vector();
        for (int i = 0; i < registered.length; i++) {
            hooks.addAll(((Connector) registered[i]).findCutpointForMethod(joinpoint.getCalledObject(), joinpoint, 0, true));
        }
        return hooks;
    }
}
