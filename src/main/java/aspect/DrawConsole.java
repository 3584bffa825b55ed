package aspect;

/**
 * Aspecto que imprime en consola cada figura insertada, borrada, movida o escalada
 */
public class DrawConsole {
    
}
