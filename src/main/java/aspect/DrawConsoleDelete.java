/*
 * Prints a DELETING line to standard output after the intercepted call has run, then hands that
 * call's result back unchanged.
 */
package aspect;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodCalledByMethodInvocation;

import ralvaNia.Shape;

import utilsClass.Utils;

/**
 * Interceptor per la stampa della Delete
 *
 */
public class DrawConsoleDelete implements Interceptor{

	public Object invoke (Invocation invocation) throws Throwable {

		Object obj = invocation.invokeNext();

		// The call must be a caller-side method invocation whose first argument is a Shape, or
		// these casts throw.
		Shape arg = (Shape) ((MethodCalledByMethodInvocation)invocation).getArguments()[0];

		System.out.println("DELETING shape : "+arg.getClass().getName()+" con id "+arg.getId());
		System.out.println(Utils.datasShow(arg));



		return obj;
	}

	public String getName(){
		return "DRAWCONSOLE_DELETE";
	}

}
