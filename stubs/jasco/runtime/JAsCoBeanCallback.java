/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

/** The callback that a JascoMethod is created with. */
public interface JAsCoBeanCallback {
}
