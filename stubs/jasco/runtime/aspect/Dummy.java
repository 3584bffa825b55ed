/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect;

/** Placeholder argument of the advice methods; always passed as null. */
public class Dummy {
}
