/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

import jasco.runtime.connector.Connector;

/** Persistence of connector settings: the stand-in keeps them in memory only and saves nothing. */
public class ConnectorPersistance {

    public static void saveConnector(Connector connector) {
    }
}
