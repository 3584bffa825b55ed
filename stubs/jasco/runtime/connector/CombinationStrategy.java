/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.connector;

/** Filters the hooks that a connector found for one joinpoint. */
public interface CombinationStrategy {

    HookList validateCombinations(HookList hooks);
}
