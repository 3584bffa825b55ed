/*
 * Times the intercepted call with the Profiler shared from AspectProfilerAct, then writes the
 * call's second argument with the elapsed milliseconds.
 */
package aspect;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodCalledByMethodInvocation;

import fenviVia.Profiler;

public class AspectProfilerOperation implements Interceptor {

	public Object invoke(Invocation inv) throws Throwable {
        
		// Needs a MethodCalledByMethodInvocation with at least two arguments, the second a String.
		String message = (String) ((MethodCalledByMethodInvocation)inv).getArguments()[1];
		Profiler p = AspectProfilerAct.p;
		
		p.initTime();
		Object result = inv.invokeNext();
		p.writeProfiler(message+", Time necesary: "+p.endTime()+"ms");
		return result;
	}

	public String getName(){
		return "ProfOp";
	}

}
