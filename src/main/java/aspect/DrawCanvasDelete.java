/*
 * Interceptor that lets the intercepted call finish, takes its first argument as a Shape, records
 * operation code 2 with that shape in a static Operation, then hands both to the panel's canvas
 * and repaints.
 */
package aspect;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodCalledByMethodInvocation;

import paintCanvas.PaintCanvas;
import paintCanvas.PanelPrincipal;

import ralvaNia.Shape;
import ralvaNia.Shapes;

import utilsClass.Operation;

/**
 * Aspecto q redibuja el canvas cuando se borra un shape
 *
 */
public class DrawCanvasDelete implements Interceptor {

    /**
     * One Operation shared by every invocation of this interceptor.
     */
    static Operation o=new Operation();
    
    public Object invoke(Invocation invocation) throws Throwable {

        // Proceeds first, so the canvas is updated only after the call has completed.
        Object ret = invocation.invokeNext();

        Shape s = (Shape) ((MethodCalledByMethodInvocation) invocation).getArguments()[0];

        Shapes.getInstance().getPaintConsoleOrCanvas();
        PaintCanvas pcan=(PanelPrincipal.getInstance()).getPaintCanvas();
        
        o.addOperation(new Integer (2));
        o.addShapeDelete(s);
        
        pcan.tomaShape(s, o, null);
        pcan.repaint();
        
        return ret;
    }
    
    public String getName(){
        return "DRAWCANVAS_DELETE";
    }
}
