/*
 * After the intercepted call returns, this interceptor writes an activation message to a static
 * Profiler that AspectProfilerOperation also uses.
 */
package aspect;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;

import fenviVia.Profiler;

public class AspectProfilerAct implements Interceptor {

	static Profiler p = new Profiler();
	
	public Object invoke(Invocation inv) throws Throwable {
        
		Object result = inv.invokeNext();
		p.writeProfiler("ACTIVATING PROFILER....");
		return result;
	}

	public String getName(){
		return "actProf";
	}

}
