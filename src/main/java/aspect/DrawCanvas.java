/*
 * Each instance creates its own Operation when built, and declares no methods.
 */
package aspect;

import utilsClass.Operation;

/**
 * Aspecto que pasa al canvas cada inserción, borrado, movimiento y escalado; sus hooks comparten
 * la última operación
 */
public class DrawCanvas {
    
    public Operation o = new Operation();
    
}
