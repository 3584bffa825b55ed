/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

import jasco.runtime.MethodJoinpoint;

import java.util.Vector;

/** The method signatures of one hook: it applies where any of them matches. */
public class CombinedMethodSignature {

    private Vector signatures;

    public CombinedMethodSignature(Vector signatures) {
        this.signatures = signatures;
    }

    public boolean matches(MethodJoinpoint joinpoint) {
        for (int i = 0; i < signatures.size(); i++) {
            if (((MethodSignature) signatures.elementAt(i)).matches(joinpoint)) {
                return true;
            }
        }
        return false;
    }
}
