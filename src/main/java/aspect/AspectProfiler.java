/*
 * Each instance creates its own Profiler and carries a public message string that starts as null.
 */
package aspect;

import fenviVia.Profiler;

/**
 * Aspecto que mide el tiempo de cada operación y de toda la demo
 */
public class AspectProfiler {
    
    public Profiler p = new Profiler();
    
    //Último mensaje escrito por el profiler
    public String message;
    
}
