/*
 * Prints a SCALING line for the Shape passed as first argument once the intercepted call returns,
 * and passes the result on.
 */
package aspect;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodCalledByMethodInvocation;

import ralvaNia.Shape;

import utilsClass.Utils;

/**
 * Interceptor per la stampa dello Scale
 *
 */
public class DrawConsoleScale implements Interceptor{

	public Object invoke(Invocation invocation) throws Throwable {
		Object obj = invocation.invokeNext();

		Shape arg = (Shape)((MethodCalledByMethodInvocation)invocation).getArguments()[0];
		
		System.out.println("SCALING shape : "+arg.getClass().getName()+" con id "+arg.getId());
		System.out.println(Utils.datasShow(arg));
		

		return obj;
	}

	/**
	 * The label returned here identifies this interceptor and differs from those of the delete and
	 * move interceptors.
	 */
	public String getName() {

		return "DRAWCONSOLE_SCALE";
	}

}
