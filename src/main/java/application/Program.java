/*
 * Sums the integer command-line arguments into a running total, printing each intermediate total
 * and then LoggingAspect.sumTotal.
 */
package application;

import aspects.LoggingAspect;

/**
 * The adder: adds the numbers it is given, one addInt a number.
 */
public class Program {

	private int total = 0;

	public static int length(String s) {
		return s.length();
	}

	public static int length(Class c) {
		return c.getName().length();
	}

	/**
	 * Adds n to the total.
	 * @return the total so far
	 */
	public int addInt(int n) {
		total += n;
		return total;
	}

	public static void main(String[] args) {
		Program program = new Program();
		for (int i = 0; i < args.length; i++) {
			// Integer.parseInt throws NumberFormatException for a non-integer argument, ending
			// main; for example, arguments 2 and 3 print totals 2, then 5.
			System.out.println("addInt(" + args[i] + ") = " + program.addInt(Integer.parseInt(args[i])));
		}
		System.out.println("sumTotal = " + LoggingAspect.sumTotal);
	}
}
