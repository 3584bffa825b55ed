/*
 * Hook that, before each join point its cutpoint matches, writes "DISACTIVATING LOG...." by
 * calling writeLog on global.l, and otherwise lets the call run unchanged. When the class loads,
 * the static block fills the one ConstructorMethod slot and builds the constructor representation
 * that the runtime reads through _Jasco_getConstructorRep. The runtime calls the (jp, o, b)
 * overloads, which forward to the Dummy-typed advice. around proceeds with the original call,
 * around_throwing rethrows and around_returning passes the value through. The shared AspectLogger
 * in global must be supplied before the advice fires.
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
public class AspectLogger_CloseLogger implements IHook {

	protected jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint;
	
	private String _Jasco_cutpointname; 
	private Connector _Jasco_connector; 
	
	public static final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
	/**
	 * One slot, filled in the static block; index 0 is the one the args designator refers to.
	 */
	public static final ConstructorMethod[] _Jasco_constructorArgs = new ConstructorMethod[1];
	
static {
			// Declares one bound parameter named "args" with no parameter types.
			_Jasco_constructorArgs[0] = new ConstructorMethod(null, new Class[]{}, new String[]{"args"}, true);
			
			// Must follow the slot assignment above, because the init method reads
			// _Jasco_constructorArgs[0]; in the other order it would get null.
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
	
	public AspectLogger_CloseLogger(AspectLogger global) {
			this.global = global;
	}
	
	/**
	 * Leaves global null, so _Jasco_setGlobal must be called before before() runs, or it throws
	 * NullPointerException.
	 */
	public AspectLogger_CloseLogger(){
	}
	
	public jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep() {
			return _Jasco_cutpointconstructorRep;
	}
	
	/**
	 * Joins with AND an args designator over constructor method 0 and an execute designator, so a
	 * join point must satisfy both.
	 */
	public static jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {
			PCutpointConstructorArgs argsDesignator = new PCutpointConstructorArgs(_Jasco_constructorArgs[0], 0);
			PCutpointConstructorExecute executionDesignator = new PCutpointConstructorExecute("0",false);
			return new PCutpointConstructorAnd(argsDesignator,executionDesignator);
	}
	protected AspectLogger global;
	
	/**
	 * Set only for before; the after advice here is an empty body.
	 */
	public static final boolean _Jasco_hasBefore = 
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
	
	/**
	 * Runs ahead of the matched method; if global or global.l is null it throws, and the exception
	 * is declared to propagate.
	 */
	@jasco.runtime.aspect.annotation.Advice(type = "before") public void before(jasco.runtime.aspect.Dummy arg) 
			throws java.lang.Exception {
				
				global.l.writeLog("DISACTIVATING LOG....");
			
			
		return;}
	
	public void after(jasco.runtime.aspect.Dummy arg) 
			throws java.lang.Exception {
		return;}
	
	/**
	 * Proceeds through invokeJAsCoMethod and returns the target's result unchanged.
	 */
	public java.lang.Object around(jasco.runtime.MethodJoinpoint jp, 
			java.lang.Object arg, 
			jasco.runtime.aspect.Dummy aroundArg) 
			throws java.lang.Exception {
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
		// Rethrows the caught object; a Throwable that is not an Exception, such as an Error,
		// fails the cast with ClassCastException instead.
		throw (java.lang.Exception)ex;};
	
	public java.lang.Object around_returning(java.lang.Object ex, 
			jasco.runtime.MethodJoinpoint jp, 
			java.lang.Object arg, 
			java.lang.Object[] aroundArg) 
			throws java.lang.Exception{
		return ex;};
	
	/**
	 * Returns true, so the advice applies to every matched join point.
	 */
	public boolean isApplicable(jasco.runtime.aspect.Dummy dummy){
		return true;
	}	
	
	public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdvice(String adviceName){
		return _Jasco_getHookContextPropertyForAdviceaspect_AspectLogger_CloseLogger(adviceName,
				new jasco.runtime.aspect.HookContextProperty(true,false,false,false,true,true));
	}
	
	/**
	 * Returns defaultHCP for "global", "before", "after", "around" and "isApplicable", and null
	 * for any other name; for example, "after_throwing" gives null. A null adviceName throws
	 * NullPointerException.
	 */
	public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_AspectLogger_CloseLogger(String adviceName, jasco.runtime.aspect.HookContextProperty defaultHCP) {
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
	 * Ignores jp, o and b and passes a null Dummy, which the advice bodies never read.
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
	 * Copies params element by element into a new array of the same length, then invokes on the
	 * called object, so the callee never gets the caller's array. A null params throws
	 * NullPointerException.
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
	 * Returns a new, empty Hashtable each time, so no bindings are reported.
	 */
	public static java.util.Map _Jasco_getTriggeringBinding(jasco.runtime.MethodJoinpoint joinpoint) {
		
		return new java.util.Hashtable(); 
	}
}
