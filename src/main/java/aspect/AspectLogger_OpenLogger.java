/*
 * Hook that, after each join point its cutpoint matches, writes "ACTIVATING LOG...." by calling
 * writeLog on global.l, and leaves the call itself alone. The static block builds the constructor
 * representation once, when the class loads, joining an args designator and an execute designator,
 * and the runtime fetches it through _Jasco_getConstructorRep. The runtime calls the (jp, o, b)
 * overloads, which delegate to the Dummy-typed advice. around only proceeds, around_throwing
 * rethrows and around_returning hands back its value. global must hold the shared AspectLogger
 * before after() runs.
 */
package aspect;

import jasco.runtime.aspect.ConstructorMethod;
import jasco.runtime.aspect.IHook;
import jasco.runtime.aspect.PCutpointConstructorAnd;
import jasco.runtime.aspect.PCutpointConstructorApplicationDesignator;
import jasco.runtime.aspect.PCutpointConstructorArgs;
import jasco.runtime.aspect.PCutpointConstructorExecute;
import jasco.runtime.aspect.annotation.AnnotationsSupported;
import jasco.runtime.connector.Connector;
import jasco.runtime.mixin.MixinManager;
import jasco.runtime.mixin.NoMixinFound;

@AnnotationsSupported
public class AspectLogger_OpenLogger implements IHook {

	protected jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint;
	
	private String _Jasco_cutpointname; 
	private Connector _Jasco_connector; 
	
	public static final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
	/**
	 * One slot; the args designator reads index 0.
	 */
	public static final ConstructorMethod[] _Jasco_constructorArgs = new ConstructorMethod[1];
	
static {
			_Jasco_constructorArgs[0] = new ConstructorMethod(null, new Class[]{}, new String[]{"args"}, true);
			
			// Depends on the slot being filled first; the init method reads
			// _Jasco_constructorArgs[0].
			_Jasco_cutpointconstructorRep =
			_Jasco_cutpointconstructorRepInit();
	}
	
	protected Object mixinOf(Object o,Class c) throws NoMixinFound {
			return MixinManager.getInstance().mixinOf(o,c);
	}
	
	public Object _Jasco_getGlobal(){
			return global;
	}		
	
	public void _Jasco_setGlobal(AspectLogger global){
			this.global = global;
	}
	
	public AspectLogger_OpenLogger(AspectLogger global) {
			this.global = global;
	}
	
	/**
	 * global stays null here; call _Jasco_setGlobal before the after advice fires, or it throws
	 * NullPointerException.
	 */
	public AspectLogger_OpenLogger(){
	}
	
	public jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep() {
			return _Jasco_cutpointconstructorRep;
	}
	
	/**
	 * The returned AND requires both the args designator, over constructor method 0, and the
	 * execute designator to match.
	 */
	public static jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {
			PCutpointConstructorArgs argsDesignator = new PCutpointConstructorArgs(_Jasco_constructorArgs[0], 0);
			PCutpointConstructorExecute executionDesignator = new PCutpointConstructorExecute("0",false);
			return new PCutpointConstructorAnd(argsDesignator,executionDesignator);
	}
	protected AspectLogger global;
	
	/**
	 * Set only for after; the before advice here has an empty body.
	 */
	public static final boolean _Jasco_hasAfter = 
		true;
		
	
	public void _Jasco_setCutpointName(String cutpointname) {
		_Jasco_cutpointname = cutpointname;
	}
	
	public String _Jasco_getCutpointName() {
		return _Jasco_cutpointname;
	}
	
	public void _Jasco_setConnector(Connector connector) {
		_Jasco_connector = connector ;
	}
	
	public Connector _Jasco_getConnector() {
		return _Jasco_connector; 
	}
	
	protected java.lang.Object[] args;
	public void before(jasco.runtime.aspect.Dummy arg) 
			throws java.lang.Exception {
		return;}
	
	/**
	 * Runs once the matched method has finished; a null global or global.l throws from here.
	 */
	@jasco.runtime.aspect.annotation.Advice(type = "after") public void after(jasco.runtime.aspect.Dummy arg) 
			throws java.lang.Exception {
				global.l.writeLog("ACTIVATING LOG....");
			
			
		return;}
	
	public java.lang.Object around(jasco.runtime.MethodJoinpoint jp, 
			java.lang.Object arg, 
			jasco.runtime.aspect.Dummy aroundArg) 
			throws java.lang.Exception {
		// Invokes the original method through invokeJAsCoMethod and returns its result as is.
		return proceed(jp);}
	
	public void after_throwing(java.lang.Object ex, 
			jasco.runtime.MethodJoinpoint jp, 
			java.lang.Object arg, 
			java.lang.Object[] aroundArg) 
			throws java.lang.Exception{
		return;};
	
	public void after_returning(java.lang.Object ex, 
			jasco.runtime.MethodJoinpoint jp, 
			java.lang.Object arg, 
			java.lang.Object[] aroundArg) 
			throws java.lang.Exception{
		return;	};
	
	public java.lang.Object around_throwing(java.lang.Object ex, 
			jasco.runtime.MethodJoinpoint jp, 
			java.lang.Object arg, 
			java.lang.Object[] aroundArg) 
			throws java.lang.Exception{
		// Rethrows the caught object; any Throwable that is not an Exception fails the cast with
		// ClassCastException.
		throw (java.lang.Exception)ex;};
	
	public java.lang.Object around_returning(java.lang.Object ex, 
			jasco.runtime.MethodJoinpoint jp, 
			java.lang.Object arg, 
			java.lang.Object[] aroundArg) 
			throws java.lang.Exception{
		return ex;};
	
	/**
	 * Returns true, so every matched join point is advised.
	 */
	public boolean isApplicable(jasco.runtime.aspect.Dummy dummy){
		return true;
	}	
	
	public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdvice(String adviceName){
		return _Jasco_getHookContextPropertyForAdviceaspect_AspectLogger_OpenLogger(adviceName,
				new jasco.runtime.aspect.HookContextProperty(true,false,false,false,true,true));
	}
	
	/**
	 * Returns defaultHCP for five advice names and null otherwise; for example, "around_returning"
	 * yields null. A null name throws NullPointerException.
	 */
	public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_AspectLogger_OpenLogger(String adviceName, jasco.runtime.aspect.HookContextProperty defaultHCP) {
			if(adviceName.equals("global")){
		return defaultHCP;}
		if(adviceName.equals("before")){
		return defaultHCP;}
		if(adviceName.equals("after")){
		return defaultHCP;}
		if(adviceName.equals("around")){
		return defaultHCP;}
		if(adviceName.equals("isApplicable")){
		return defaultHCP;}
return null;
	}
	
	/**
	 * Drops jp, o and b and passes a null Dummy on to the advice.
	 */
	public void before(jasco.runtime.MethodJoinpoint jp,java.lang.Object o,java.lang.Object[] b) throws java.lang.Exception 
	{
		before((jasco.runtime.aspect.Dummy)null);
	}
	
	public void after(jasco.runtime.MethodJoinpoint jp,java.lang.Object o,java.lang.Object[] b) throws java.lang.Exception 
	{
		after((jasco.runtime.aspect.Dummy)null);
	}
	
	public java.lang.Object around(jasco.runtime.MethodJoinpoint jp,java.lang.Object o,java.lang.Object[] b) throws java.lang.Exception 
	{
		return around(jp,o,(jasco.runtime.aspect.Dummy)null);
	}
	
	public boolean isApplicable(jasco.runtime.MethodJoinpoint jp,java.lang.Object o,java.lang.Object[] b) 
	{
		return isApplicable((jasco.runtime.aspect.Dummy)null);
	}
	
	public final Object proceed(jasco.runtime.MethodJoinpoint jp) throws java.lang.Exception 
	{ 
		return jp.invokeJAsCoMethod(); 
	} 
	
	public final Object proceed(jasco.runtime.MethodJoinpoint jp,java.lang.Object o, java.lang.Object[] args) throws java.lang.Exception 
	{ 
		return jp.invoke(o,args); 
	}
	
	/**
	 * Builds a new array of the same length, for example 2 elements in and 2 copied, then invokes
	 * on jp.getCalledObject().
	 */
	public Object proceed(jasco.runtime.MethodJoinpoint jp, java.lang.Object[] params) throws java.lang.Exception
	{
		java.lang.Object[] newParams = new java.lang.Object[params.length];
		
		for (int i=0;i<params.length;i++)
		{
			newParams[i] = params[i];
		}
		return jp.invoke(jp.getCalledObject(), newParams);
	}
	
	
    public void globalPropertyChangeEvent(jasco.runtime.aspect.HookPropertyChangeEvent evt)
    {
	   
    }

	/**
	 * Returns a new, empty Hashtable, so no bindings are reported.
	 */
	public static java.util.Map _Jasco_getTriggeringBinding(jasco.runtime.MethodJoinpoint joinpoint) {
		
		return new java.util.Hashtable(); 
	}
}
