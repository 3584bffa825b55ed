/*
 * Holds one static counter, starting at 0, that Program.main prints after its additions.
 */
package aspects;

/**
 * Aspect that, in place of each addInt, adds up the sizes of the call (see LoggingHook).
 */
public class LoggingAspect {

	public static int sumTotal = 0;

}
