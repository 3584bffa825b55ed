/*
 * Acts as after advice that writes a deletion notice to standard output for the Shape passed as
 * the first argument of a matched call. The static block fills the constructor descriptor and then
 * builds the cutpoint representation that _Jasco_getConstructorRep returns. The JAsCo runtime
 * reaches the advice through the overloads taking a MethodJoinpoint, which forward to the
 * two-argument before, after and isApplicable with a null Dummy. around only proceeds, so the
 * matched method runs unchanged, and before does nothing. Per-instance state is the cutpoint name,
 * the connector and the DrawConsole held as global, each set by a setter or a constructor.
 */
package aspect;

import ralvaNia.Shape;

import utilsClass.Utils;

@jasco.runtime.aspect.annotation.AnnotationsSupported()
public class DrawConsole_DeleteConsole implements jasco.runtime.aspect.IHook {

  protected jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint;
  private java.lang.String _Jasco_cutpointname;
  private jasco.runtime.connector.Connector _Jasco_connector;
  /**
   * cutpointConstructor: args()
   * pointcutConstructor: args()
   */
  public static final jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
  /**
   * One slot, filled in the static block with the args() descriptor;
   * _Jasco_cutpointconstructorRepInit reads index 0, so the slot must be set before that call.
   */
  public static final jasco.runtime.aspect.ConstructorMethod[] _Jasco_constructorArgs = new jasco.runtime.aspect.ConstructorMethod[1];

  protected java.lang.Object[] args;
  /**
   * Constant true, matching the after advice that this hook defines.
   */
  public static final boolean _Jasco_hasAfter = true;
  /**
   * The owning DrawConsole, set by the one-argument constructor or _Jasco_setGlobal; it stays null
   * after the no-argument constructor, and no advice here reads it.
   */
  protected aspect.DrawConsole global;

  static {
    // The descriptor has no parameter types and one parameter name, "args".
    _Jasco_constructorArgs[0] = new jasco.runtime.aspect.ConstructorMethod(null, new java.lang.Class[] {
    }, new java.lang.String[] {
      "args"
    }, true);
    // Must follow the assignment above: run earlier, the init method would wrap a null descriptor
    // taken from slot 0.
    _Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
  }

  /**
   * Delegates the lookup to the MixinManager singleton; NoMixinFound propagates to the caller.
   */
  protected java.lang.Object mixinOf(java.lang.Object objToMixinize, java.lang.Class interfaceToJoin) throws jasco.runtime.mixin.NoMixinFound {
    return jasco.runtime.mixin.MixinManager.getInstance().mixinOf(objToMixinize, interfaceToJoin);
  }

  
  public java.lang.Object _Jasco_getGlobal() {
    return this.global;
  }

  public void _Jasco_setGlobal(aspect.DrawConsole global) {
    this.global = global;
  }

  public DrawConsole_DeleteConsole(aspect.DrawConsole global) {
    this.global = global;
  }

  public DrawConsole_DeleteConsole() {
  }

  public jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep() {
    return _Jasco_cutpointconstructorRep;
  }

  public static jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {
    // Joins with And an args constructor bound to descriptor 0 at position 0 and an execute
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

  /**
   * No-op: the before call path reaches this method but no work is done before the matched method.
   */
  public void before
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
    
    return;
    
  
  }

  @jasco.runtime.aspect.annotation.Advice(type = "after")
  public void after
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
    // The first argument must be a Shape: another type throws ClassCastException, an empty array
    // throws ArrayIndexOutOfBoundsException, and a null element fails at getClass below.
    Shape s = (Shape) _Jasco_temp_args[0];
	
       // Prints the runtime class name and id; a shape of class ralvaNia.CircleA with id 7 gives
       // "DELETING shape : ralvaNia.CircleA con id 7".
       System.out.println("DELETING shape : " + s.getClass().getName() + 
       	" con id "+ s.getId());
       // A second line holds whatever text Utils.datasShow builds for the same shape.
       System.out.println(Utils.datasShow(s));
       
       
       	return;
      
      
   
  }

  public java.lang.Object around
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
    // Ignores the passed call object and arguments and continues the joinpoint as it stands,
    // returning its result unchanged.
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
    // Rethrows the caught value, so the cast fails with ClassCastException for a Throwable that is
    // not an Exception.
    throw (Exception) throwing;
  }

  public java.lang.Object around_returning
    (
      java.lang.Object returning
    , jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // Passes the result through untouched.
    return returning;
  }

  public boolean isApplicable
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC
    
    ) {
    // Accepts every call, so the after advice runs on each matched join point.
    return true;
  }

  //helper methods
  public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdvice(java.lang.String adviceName) {
    jasco.runtime.aspect.HookContextProperty res;
    // A single property object, which the lookup below returns for every advice name it
    // recognizes.
    res = new jasco.runtime.aspect.HookContextProperty(true, true, false, false, true, true);
    return _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_DeleteConsole(adviceName, res);
  }

  public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_DeleteConsole(java.lang.String adviceName, jasco.runtime.aspect.HookContextProperty adviceJoinCut_res) {
    // Checks the names in order and returns at the first match; "global", "before", "after",
    // "around" and "isApplicable" all get the same object.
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
    // Any other name, such as "after_throwing", gets null.
    return null;
  }

  public void before
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // The null argument is cast to Dummy so the two-argument overload is chosen.
    before(_Jasco_temp_args, (jasco.runtime.aspect.Dummy) null);
  }

  public void after
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // This is the route by which the runtime reaches the console output in the two-argument after.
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
    // Runs the joinpoint on the target and arguments the caller supplies.
    return thisJoinPoint.invoke(_Jasco_temp_proceedCallObject, _Jasco_temp_args);
  }

  public java.lang.Object proceed
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object[] _Jasco_temp_args
    
    ) throws Exception {
    // Copies the arguments into a new array of the same length, so invoke never receives the
    // caller's array; the element objects are shared.
    java.lang.Object[] _Jasco_temp_proceedingObjectParameters = new java.lang.Object[_Jasco_temp_args.length];
    for (int i = 0; i < _Jasco_temp_args.length; i++) {
      _Jasco_temp_proceedingObjectParameters[i] = _Jasco_temp_args[i];
    }
    // The target is taken from the joinpoint's called object.
    return thisJoinPoint.invoke(thisJoinPoint.getCalledObject(), _Jasco_temp_proceedingObjectParameters);
  }

  /**
   * Property change events are ignored.
   */
  public void globalPropertyChangeEvent(jasco.runtime.aspect.HookPropertyChangeEvent objectEvent) {
  }

  public static java.util.Map _Jasco_getTriggeringBinding(jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint) {
	
    // A new empty Hashtable is returned each call, so no triggering bindings are reported.
    return new java.util.Hashtable();
  }
}
