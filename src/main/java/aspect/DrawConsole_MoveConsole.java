/*
 * Acts as after advice that prints a move notice for the Shape given as the first argument of a
 * matched call, then a line of its data. The static block fills the one args() descriptor before
 * building the cutpoint representation from it. The runtime reaches the advice through the
 * MethodJoinpoint overloads, which call the two-argument before, after and isApplicable with a
 * null Dummy. around continues the joinpoint unchanged and before does nothing. Instance state is
 * the cutpoint name, the connector and the DrawConsole held as global.
 */
package aspect;

import ralvaNia.Shape;

import utilsClass.Utils;

@jasco.runtime.aspect.annotation.AnnotationsSupported()
public class DrawConsole_MoveConsole implements jasco.runtime.aspect.IHook {

  protected jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint;
  private java.lang.String _Jasco_cutpointname;
  private jasco.runtime.connector.Connector _Jasco_connector;
  /**
   * cutpointConstructor: args()
   * pointcutConstructor: args()
   */
  public static final jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
  /**
   * Slot 0 is filled in the static block and read by _Jasco_cutpointconstructorRepInit, so it must
   * be set first.
   */
  public static final jasco.runtime.aspect.ConstructorMethod[] _Jasco_constructorArgs = new jasco.runtime.aspect.ConstructorMethod[1];

  protected java.lang.Object[] args;
  /**
   * Constant true, matching the after advice that this hook defines.
   */
  public static final boolean _Jasco_hasAfter = true;
  /**
   * The owning DrawConsole, left null by the no-argument constructor; nothing here reads it.
   */
  protected aspect.DrawConsole global;

  static {
    // The descriptor has no parameter types and one name, "args".
    _Jasco_constructorArgs[0] = new jasco.runtime.aspect.ConstructorMethod(null, new java.lang.Class[] {
    }, new java.lang.String[] {
      "args"
    }, true);
    // Depends on the line above, because the init method wraps whatever slot 0 holds.
    _Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
  }

  protected java.lang.Object mixinOf(java.lang.Object objToMixinize, java.lang.Class interfaceToJoin) throws jasco.runtime.mixin.NoMixinFound {
    // Forwards to the MixinManager singleton; NoMixinFound reaches the caller.
    return jasco.runtime.mixin.MixinManager.getInstance().mixinOf(objToMixinize, interfaceToJoin);
  }

  
  public java.lang.Object _Jasco_getGlobal() {
    return this.global;
  }

  public void _Jasco_setGlobal(aspect.DrawConsole global) {
    this.global = global;
  }

  public DrawConsole_MoveConsole(aspect.DrawConsole global) {
    this.global = global;
  }

  public DrawConsole_MoveConsole() {
  }

  public jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep() {
    return _Jasco_cutpointconstructorRep;
  }

  public static jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {
    // The args constructor on descriptor 0 at position 0 is joined with And to an execute
    // constructor.
    return (new jasco.runtime.aspect.PCutpointConstructorAnd((new jasco.runtime.aspect.PCutpointConstructorArgs(_Jasco_constructorArgs[0], 0)), (new jasco.runtime.aspect.PCutpointConstructorExecute("0", false))));
  }

  
    
  public void _Jasco_setCutpointName(java.lang.String _Jasco_cutpointname) {
    this._Jasco_cutpointname = _Jasco_cutpointname;
  }

  public java.lang.String _Jasco_getCutpointName() {
    return this._Jasco_cutpointname;
  }

  public void _Jasco_setConnector(jasco.runtime.connector.Connector _Jasco_connector) {
    this._Jasco_connector = _Jasco_connector;
  }

  public jasco.runtime.connector.Connector _Jasco_getConnector() {
    return this._Jasco_connector;
  }

  public void before
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
   
    // Nothing happens before the matched method runs.
    return;
    
  
  }

  @jasco.runtime.aspect.annotation.Advice(type = "after")
  public void after
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
    
    // The first argument must be a non-null Shape: a wrong type throws ClassCastException, and an
    // empty array throws ArrayIndexOutOfBoundsException.
    Shape s = (Shape) _Jasco_temp_args[0];

        // The class name and id are printed; a Shape of class ralvaNia.TriangleA with id 3 gives
        // "MOVING shape : ralvaNia.TriangleA con id 3".
        System.out.println("MOVING shape : " + s.getClass().getName() + 
       	" con id "+ s.getId());
       // The next line is the Utils.datasShow text for the same shape.
       System.out.println(Utils.datasShow(s));
       	return;
  
  }

  public java.lang.Object around
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
    // The supplied target and arguments go unused; the joinpoint continues as called and its
    // result is returned.
    return proceed(thisJoinPoint);
  }

  public void after_throwing
    (
      java.lang.Object throwing
    , jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
  }

  public void after_returning
    (
      java.lang.Object returning
    , jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
  }

  public java.lang.Object around_throwing
    (
      java.lang.Object throwing
    , jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // Rethrows, and the cast throws ClassCastException for a Throwable that is not an Exception.
    throw (Exception) throwing;
  }

  public java.lang.Object around_returning
    (
      java.lang.Object returning
    , jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // Hands the result back unchanged.
    return returning;
  }

  public boolean isApplicable
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC
    
    ) {
    // Always true, so every matched call gets the move output.
    return true;
  }

  //helper methods
  public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdvice(java.lang.String adviceName) {
    jasco.runtime.aspect.HookContextProperty res;
    // Shared property object, returned below for all recognized advice names.
    res = new jasco.runtime.aspect.HookContextProperty(true, true, false, false, true, true);
    return _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_MoveConsole(adviceName, res);
  }

  public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_MoveConsole(java.lang.String adviceName, jasco.runtime.aspect.HookContextProperty adviceJoinCut_res) {
    // Sequential checks, each returning on a match; "global", "before", "after", "around" and
    // "isApplicable" receive the same object.
    if(adviceName.equals("global")) {
      return adviceJoinCut_res;
    }
    
    if(adviceName.equals("before")) {
      return adviceJoinCut_res;
    }
    if(adviceName.equals("after")) {
      return adviceJoinCut_res;
    }
    if(adviceName.equals("around")) {
      return adviceJoinCut_res;
    }
    if(adviceName.equals("isApplicable")) {
      return adviceJoinCut_res;
    }
    // Any name not listed above gets null.
    return null;
  }

  public void before
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // Passing null cast as Dummy picks the two-argument before.
    before(_Jasco_temp_args, (jasco.runtime.aspect.Dummy) null);
  }

  public void after
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // This is the runtime's route into the move messages.
    after(_Jasco_temp_args, (jasco.runtime.aspect.Dummy) null);
  }

  public java.lang.Object around
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    return around(thisJoinPoint, _Jasco_temp_proceedCallObject, _Jasco_temp_args, (jasco.runtime.aspect.Dummy) null);
  }

  public boolean isApplicable
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) {
    return isApplicable(_Jasco_temp_args, (jasco.runtime.aspect.Dummy) null);
  }

  final public java.lang.Object proceed
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    ) throws Exception {
    // Continues the joinpoint with its own target and arguments.
    return thisJoinPoint.invokeJAsCoMethod();
  }

  final public java.lang.Object proceed
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args
    
    ) throws Exception {
    // Invokes on the target and arguments the caller provides.
    return thisJoinPoint.invoke(_Jasco_temp_proceedCallObject, _Jasco_temp_args);
  }

  public java.lang.Object proceed
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object[] _Jasco_temp_args
    
    ) throws Exception {
    // Shallow-copies the arguments into a fresh array of equal length, so invoke never sees the
    // caller's array itself.
    java.lang.Object[] _Jasco_temp_proceedingObjectParameters = new java.lang.Object[_Jasco_temp_args.length];
    for (int i = 0; i < _Jasco_temp_args.length; i++) {
      _Jasco_temp_proceedingObjectParameters[i] = _Jasco_temp_args[i];
    }
    // The target is the joinpoint's called object.
    return thisJoinPoint.invoke(thisJoinPoint.getCalledObject(), _Jasco_temp_proceedingObjectParameters);
  }

  /**
   * Property change events are ignored.
   */
  public void globalPropertyChangeEvent(jasco.runtime.aspect.HookPropertyChangeEvent objectEvent) {
  }

  public static java.util.Map _Jasco_getTriggeringBinding(jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint) {
	
    // A new empty Hashtable on every call, so no triggering bindings are reported.
    return new java.util.Hashtable();
  }
}
