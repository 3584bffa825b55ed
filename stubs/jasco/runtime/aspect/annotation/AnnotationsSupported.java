/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.aspect.annotation;

/** Marks a hook written with annotations. */
public @interface AnnotationsSupported {
}
