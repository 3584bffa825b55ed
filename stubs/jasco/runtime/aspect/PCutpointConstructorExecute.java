/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

public class PCutpointConstructorExecute extends PCutpointConstructorApplicationDesignator {

    public PCutpointConstructorExecute(String index, boolean isStatic) {
    }
}
