/*
 * Interceptor that lets the intercepted call finish, takes its first argument as a Shape, records
 * operation code 1 in a static Operation, and passes the shape and the Operation to the panel's
 * canvas before repainting.
 */
package aspect;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodCalledByMethodInvocation;

import paintCanvas.PaintCanvas;
import paintCanvas.PanelPrincipal;

import ralvaNia.Shape;

import utilsClass.Operation;

/**
 * Aspecto q redibuja el canvas cuando se inserta un shape
 *
 */
public class DrawCanvasInsert  implements Interceptor {
    
    /**
     * One Operation shared by every invocation of this interceptor.
     */
    static Operation o=new Operation();
    
    public Object invoke(Invocation invocation) throws Throwable {

        Object ret = invocation.invokeNext();

        Shape s = (Shape) ((MethodCalledByMethodInvocation) invocation).getArguments()[0];

        PaintCanvas pcan=(PanelPrincipal.getInstance()).getPaintCanvas();
 
        o.addOperation(new Integer(1));
        
        pcan.tomaShape(s,o,null);
        pcan.repaint();
        
        return ret;
    }
    
    public String getName(){
        return "DRAWCANVAS_INSERT";
    }
}
