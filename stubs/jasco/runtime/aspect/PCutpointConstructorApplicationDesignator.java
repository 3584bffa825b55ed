/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

/** A hook's cutpoint designator; the stand-in binds joinpoints through the connectors only. */
public abstract class PCutpointConstructorApplicationDesignator {
}
