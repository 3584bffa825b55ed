package FenviVia;

public class Profiler {
	
	private long time = 0;
	
	public void initTime(){
		
		System.out.println("ENTRANDO EN INIT TIME.........");
		this.time = System.currentTimeMillis();
	}
	
	public long endTime(){
		
		System.out.println("ENTRANDO EN END TIME..........");
		long tmp = (System.currentTimeMillis() - this.time);
		// Resetting to 0 means a later endTime without initTime measures from the epoch.
		this.time = 0;
		
		return tmp;
	}
	
	public long getTime(){
		return this.time;
	}
}
