/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime;

/** Marks a hook whose applicability is not cached (the stand-in caches nothing). */
public interface DoNotCache {
}
