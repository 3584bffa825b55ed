/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect.annotation;

/** Names the kind of advice a hook method is. */
public @interface Advice {
    String type();
}
