/*
 * Interceptor that records operation code 4 and a copy of the shape before the intercepted call
 * proceeds; afterwards it gives the shape and the Operation to the panel's canvas and repaints.
 */
package aspect;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodCalledByMethodInvocation;

import paintCanvas.PaintCanvas;
import paintCanvas.PanelPrincipal;

import ralvaNia.Shape;

import utilsClass.Operation;
import utilsClass.Utils;

/**
 * Aspecto q maneja el redibujado de canvas cuando se escala un shape
 */
public class DrawCanvasScale implements Interceptor {

    static Operation o=new Operation();

    public Object invoke(Invocation invocation) throws Throwable {

        Shape s = (Shape) ((MethodCalledByMethodInvocation) invocation).getArguments()[0];


        o.addOperation(new Integer(4));
        // The copy is made before invokeNext, so it is taken from the shape as it stood before the
        // call.
        Shape copy = Utils.copyShape(s);
        o.addShapeDelete(copy);
        
        Object ret = invocation.invokeNext();

        PaintCanvas pcan=(PanelPrincipal.getInstance()).getPaintCanvas();
        pcan.tomaShape(s, o, null);
        pcan.repaint();

        return ret;
    }
    
    public String getName(){
        return "DRAWCANVAS_SCALE";
    }
}
