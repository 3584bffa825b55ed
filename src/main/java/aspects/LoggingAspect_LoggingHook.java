/*
 * Counts intercepted calls into a running total instead of running them. The around advice adds
 * lengths taken from the joinpoint's signature, target and arguments to the shared LoggingAspect's
 * sumTotal, then returns 1 without proceeding. A static block builds the cutpoint representation
 * once: an args designator joined by AND with an execution designator. The global aspect must be
 * set, through the constructor or _Jasco_setGlobal, before around runs, because around writes
 * through it. The three-argument before, after, around and isApplicable forms forward to the
 * Dummy-taking forms.
 */
package aspects;

import application.Program;

import jasco.runtime.MethodJoinpoint;
import jasco.runtime.aspect.ConstructorMethod;
import jasco.runtime.aspect.Dummy;
import jasco.runtime.aspect.HookContextProperty;
import jasco.runtime.aspect.HookPropertyChangeEvent;
import jasco.runtime.aspect.IHook;
import jasco.runtime.aspect.PCutpointConstructorAnd;
import jasco.runtime.aspect.PCutpointConstructorApplicationDesignator;
import jasco.runtime.aspect.PCutpointConstructorArgs;
import jasco.runtime.aspect.PCutpointConstructorExecute;
import jasco.runtime.aspect.annotation.Advice;
import jasco.runtime.aspect.annotation.AnnotationsSupported;
import jasco.runtime.connector.Connector;
import jasco.runtime.mixin.MixinManager;
import jasco.runtime.mixin.NoMixinFound;

import java.util.Hashtable;
import java.util.Map;

@AnnotationsSupported
public class LoggingAspect_LoggingHook implements IHook {
	protected MethodJoinpoint _Jasco_temp_thisJoinPoint;
	private String _Jasco_cutpointname;
	private Connector _Jasco_connector;
	/**
	 * Built in the static block from _Jasco_constructorArgs[0] and shared by every hook instance.
	 */
	public static final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
	/**
	 * A single slot describing one constructor parameter named "args" with no parameter types.
	 */
	public static final ConstructorMethod[] _Jasco_constructorArgs = new ConstructorMethod[1];
	protected Object[] args;
	public static final boolean _Jasco_hasAround = true;
	/**
	 * Shared aspect state; around reads and writes its sumTotal, so a hook made with the
	 * no-argument constructor needs _Jasco_setGlobal before any advice runs.
	 */
	protected LoggingAspect global;

	// The function called by pointcuts to do the mixin inheritance.
	// It delegates the implementation to the mixin manager.
	protected Object mixinOf(Object obj, Class mixinType) throws NoMixinFound {
		return MixinManager.getInstance().mixinOf(obj, mixinType);
	}

	// The function that allow users to access the global instance.
	public Object _Jasco_getGlobal() {
		return this.global;
	}

	// The function to set the global variable
	public void _Jasco_setGlobal(LoggingAspect g) {
		this.global = g;
	}

	public LoggingAspect_LoggingHook(LoggingAspect global_) {
		global = global_;
	}

	public LoggingAspect_LoggingHook() {}

	// Cutpoint representation
	static {
		// Must run before the next line, since the init method reads slot 0 of this array.
		_Jasco_constructorArgs[0] = new ConstructorMethod(null, new Class[] {}, new String[] { "args" }, true);
		_Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
	}

	public PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep() {
		return _Jasco_cutpointconstructorRep;
	}

	public static PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {
		// Binds argument position 0 to the "args" parameter; the AND below means both this
		// designator and the execution designator must hold.
		PCutpointConstructorArgs argsDesignator = new PCutpointConstructorArgs(_Jasco_constructorArgs[0], 0);
		PCutpointConstructorExecute executionDesignator = new PCutpointConstructorExecute("0", false);
		return new PCutpointConstructorAnd(argsDesignator, executionDesignator);
	}

	public void _Jasco_setCutpointName(String name) {
		_Jasco_cutpointname = name;
	}

	public String _Jasco_getCutpointName() {
		return _Jasco_cutpointname;
	}

	public void _Jasco_setConnector(Connector conn) {
		_Jasco_connector = conn;
	}

	public Connector _Jasco_getConnector() {
		return _Jasco_connector;
	}

	public void before(MethodJoinpoint thisJoinPoint, Dummy _DUMMY_) throws Exception {
	}

	public void after(MethodJoinpoint thisJoinPoint, Dummy _DUMMY_) throws Exception {
	}

	// Accumulates the size of the call's signature, target and arguments instead of running the call
	@Advice(type = "around")
	public Object around(MethodJoinpoint thisJoinPoint, Object jascoThis, Dummy _DUMMY_) throws Exception {
		// Example: if Program.length gives 10 for the signature and 5 for the target's string, and
		// the call has 2 arguments, sumTotal grows by 17 before the loop.
		global.sumTotal += Program.length(thisJoinPoint.getSignature()) + Program.length(thisJoinPoint.getCalledObject().toString()) + thisJoinPoint.getArgumentsArray().length;
		Object[] arguments = thisJoinPoint.getArgumentsArray();
		for (Object argument: arguments) {
			// Each argument also adds the lengths of its string form and of its class; with no
			// arguments the loop adds nothing.
			global.sumTotal += Program.length(argument.toString()) + Program.length(argument.getClass());
		}
		// proceed is never called, so 1 is returned for the intercepted call.
		return 1;
	}

	public void after_throwing(Object ex, MethodJoinpoint thisJoinPoint, Object jascoThis, Object[] args_) throws Exception {
	}

	public void after_returning(Object retValue, MethodJoinpoint thisJoinPoint, Object jascoThis, Object[] args_) throws Exception {
	}

	public Object around_throwing(Object ex, MethodJoinpoint thisJoinPoint, Object jascoThis, Object[] args_) throws Exception {
		// The cast requires ex to be an Exception.
		throw (Exception) ex;
	}

	public Object around_returning(Object retValue, MethodJoinpoint thisJoinPoint, Object jascoThis, Object[] args_) throws Exception {
		return retValue;
	}

	public boolean isApplicable(MethodJoinpoint thisJoinPoint, Dummy _DUMMY_) {
		return true;
	}

	public HookContextProperty _Jasco_getHookContextPropertyForAdvice(String methodSignature) {
		// One property with fixed flags, returned unchanged for every recognised advice name.
		HookContextProperty property = new HookContextProperty(true, false, false, true, true, false);
		return this._Jasco_getHookContextPropertyForAdviceaspects_LoggingAspect_LoggingHook(methodSignature, property);
	}

	public HookContextProperty _Jasco_getHookContextPropertyForAdviceaspects_LoggingAspect_LoggingHook(String methodSignature, HookContextProperty property) {
		if (methodSignature.equals("global")) {
			return property;
		} else if (methodSignature.equals("before")) {
			return property;
		} else if (methodSignature.equals("after")) {
			return property;
		} else if (methodSignature.equals("around")) {
			return property;
		} else if (methodSignature.equals("isApplicable")) {
			return property;
		}
		// Any name not listed above, such as "after_throwing", gets null.
		return null;
	}

	public void before(MethodJoinpoint jp, Object _Jasco_this, Object[] args_) throws Exception {
		before(jp, null);
	}

	public void after(MethodJoinpoint jp, Object _Jasco_this, Object[] args_) throws Exception {
		after(jp, null);
	}

	public Object around(MethodJoinpoint jp, Object _Jasco_this, Object[] args_) throws Exception {
		// _Jasco_this is passed on but args_ is dropped; around reads arguments from the joinpoint
		// itself.
		return around(jp, _Jasco_this, (Dummy) null);
	}

	public boolean isApplicable(MethodJoinpoint jp, Object _Jasco_this, Object[] args_) {
		return this.isApplicable(jp, null);
	}

	public final Object proceed(MethodJoinpoint jp) throws Exception {
		// Runs the joinpoint's method through the runtime with its own target and arguments.
		return jp.invokeJAsCoMethod();
	}

	public final Object proceed(MethodJoinpoint jp, Object _Jasco_this, Object[] args_) throws Exception {
		// Invokes with the given target and arguments instead of the joinpoint's own.
		return jp.invoke(_Jasco_this, args_);
	}

	public Object proceed(MethodJoinpoint jp, Object[] args_) throws Exception {
		// Copies args_ element by element so the invoked method gets a fresh array; the target
		// stays the joinpoint's called object.
		Object[] newargs = new Object[args_.length];
		for (int i = 0; i < args_.length; i++) {
			newargs[i] = args_[i];
		}
		return jp.invoke(jp.getCalledObject(), newargs);
	}

	public void globalPropertyChangeEvent(HookPropertyChangeEvent evt) {}

	// Trigger aspects
	public static Map _Jasco_getTriggeringBinding(MethodJoinpoint triggeredByJP) {
		// Returns a new empty map on each call, so no bindings are reported.
		return new Hashtable();
	}
}
