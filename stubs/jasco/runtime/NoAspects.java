/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

/** Marks a class that the weaver leaves alone. */
public interface NoAspects {
}
