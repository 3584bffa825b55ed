/*
 * Builds the single application window, titled Shapes and sized 800 by 600, which holds one
 * PaintCanvas, and lets other code reach that canvas through getInstance and getPaintCanvas.
 */
package paintCanvas;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Ventana principal donde se pintan las figuras; se crea y se muestra una sola vez
 */
public class PanelPrincipal extends Frame {
    
    private static PanelPrincipal instance = null;
    
    private PaintCanvas paintCanvas = new PaintCanvas();
    
    private PanelPrincipal(){
        super( "Shapes" );
        this.add( paintCanvas );
        this.setSize( 800 , 600 );
        // Cerrar la ventana termina la aplicación
        this.addWindowListener( new WindowAdapter(){
            public void windowClosing( WindowEvent e ){
                System.exit( 0 );
            }
        });
        this.setVisible( true );
    }
    
    /**
     * Synchronized, so two threads making the first call cannot build two windows; that first call
     * also shows the window.
     */
    public static synchronized PanelPrincipal getInstance(){
        if( instance == null ){
            instance = new PanelPrincipal();
        }
        return instance;
    }
    
    public PaintCanvas getPaintCanvas(){
        return paintCanvas;
    }
    
}
