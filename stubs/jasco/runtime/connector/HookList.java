/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

import java.util.Vector;

public class HookList {

    private Vector elements;

    public HookList(Vector elements) {
        this.elements = elements;
    }

    public Vector getCutpointElements() {
        return elements;
    }
}
