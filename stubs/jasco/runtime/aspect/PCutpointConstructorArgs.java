/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

public class PCutpointConstructorArgs extends PCutpointConstructorApplicationDesignator {

    public PCutpointConstructorArgs(ConstructorMethod method, int index) {
    }
}
