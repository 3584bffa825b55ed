/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.mixin;

public class NoMixinFound extends Exception {
}
