/*
 * Measures elapsed milliseconds with two separate timers: initTime and endTime print markers and
 * clear the start after each reading, while the demo pair keeps its start, so repeated endTimeDemo
 * calls measure from one point.
 */
package fenviVia;

public class Profiler {
	
	private long time = 0;
	private long timeDemo = 0;
	
	public void initTime(){
		
		System.out.println("ENTRANDO EN INIT TIME.........");
		this.time = System.currentTimeMillis();
	}
	
	public long endTime(){
		
		System.out.println("ENTRANDO EN END TIME..........");
		long elapsed = (System.currentTimeMillis() - this.time);
		// Resetting to 0 means a later endTime without initTime measures from the epoch.
		this.time = 0;
		
		return elapsed;
	}
	
	public long getTime(){
		return this.time;
	}
	
	public void initTimeDemo(){
		this.timeDemo = System.currentTimeMillis();
	}
	
	public long endTimeDemo(){
		// Without an earlier initTimeDemo, timeDemo is 0 and this returns the milliseconds since
		// the epoch.
		return System.currentTimeMillis() - this.timeDemo;
	}
	
	public void writeProfiler(String message){
		System.out.println(message);
	}
}
