/*
 * Each instance keeps whatever Log.getInstance() returns when it is built, and declares no
 * methods.
 */
package aspect;

import NorsaRix.Log;

/**
 * Aspecto que escribe en el log las operaciones de la aplicación
 */
public class AspectLogger {
    
    public Log l = Log.getInstance();
    
}
