/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

public interface Connector_2 extends Connector {
}
