/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

public class PCutpointConstructorAnd extends PCutpointConstructorApplicationDesignator {

    public PCutpointConstructorAnd(PCutpointConstructorApplicationDesignator left, PCutpointConstructorApplicationDesignator right) {
    }
}
