/*
 * Acts as after advice that prints an insertion line for the Shape passed as the first argument of
 * a matched call, labelled by its exact runtime class. The static block sets up the single args()
 * descriptor and the cutpoint representation built from it. The JAsCo runtime calls the
 * MethodJoinpoint overloads, and they forward to the two-argument before, after and isApplicable
 * with a null Dummy. around proceeds with the joinpoint unchanged, before is empty and
 * isApplicable accepts all calls. Each instance holds its cutpoint name, its connector and a
 * DrawConsole as global, set through setters or the constructor.
 */
package aspect;

import ralvaNia.Shape;

import utilsClass.Utils;

@jasco.runtime.aspect.annotation.AnnotationsSupported()
public class DrawConsole_InsertConsole implements jasco.runtime.aspect.IHook {

  protected jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint;
  private java.lang.String _Jasco_cutpointname;
  private jasco.runtime.connector.Connector _Jasco_connector;
  /**
   * cutpointConstructor: args()
   * pointcutConstructor: args()
   */
  public static final jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
  /**
   * One slot, filled in the static block; _Jasco_cutpointconstructorRepInit reads index 0, so it
   * must already be set.
   */
  public static final jasco.runtime.aspect.ConstructorMethod[] _Jasco_constructorArgs = new jasco.runtime.aspect.ConstructorMethod[1];

  protected java.lang.Object[] args;
  /**
   * Constant true, matching the after advice that this hook defines.
   */
  public static final boolean _Jasco_hasAfter = true;
  /**
   * The owning DrawConsole, null after the no-argument constructor until _Jasco_setGlobal is
   * called; the advice here does not use it.
   */
  protected aspect.DrawConsole global;

  static {
    // The descriptor lists no parameter types and the single name "args".
    _Jasco_constructorArgs[0] = new jasco.runtime.aspect.ConstructorMethod(null, new java.lang.Class[] {
    }, new java.lang.String[] {
      "args"
    }, true);
    // Order matters: this line reads slot 0, which the previous statement fills.
    _Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
  }

  protected java.lang.Object mixinOf(java.lang.Object objToMixinize, java.lang.Class interfaceToJoin) throws jasco.runtime.mixin.NoMixinFound {
    // Delegates to the MixinManager singleton; a missing mixin surfaces as NoMixinFound.
    return jasco.runtime.mixin.MixinManager.getInstance().mixinOf(objToMixinize, interfaceToJoin);
  }

  
  public java.lang.Object _Jasco_getGlobal() {
    return this.global;
  }

  public void _Jasco_setGlobal(aspect.DrawConsole global) {
    this.global = global;
  }

  public DrawConsole_InsertConsole(aspect.DrawConsole global) {
    this.global = global;
  }

  public DrawConsole_InsertConsole() {
  }

  public jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep() {
    return _Jasco_cutpointconstructorRep;
  }

  public static jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {
    // Joins with And an args constructor on descriptor 0 at position 0 and an execute constructor.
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
    
    // Empty before advice; calls pass through with no action.
    return;
    
  
  }

  @jasco.runtime.aspect.annotation.Advice(type = "after")
  public void after
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
    
    // Casting fails with ClassCastException for a non-Shape first argument, an empty array throws
    // ArrayIndexOutOfBoundsException, and a null element fails at getClass.
    Shape s = (Shape) _Jasco_temp_args[0];
    
      
    // The match is by exact class name, so a subclass of ralvaNia.RectangleA does not match; for a
    // RectangleA the output is "INSERT RECTANGLE with datas " followed by the Utils.datasShow
    // text.
    if (s.getClass().getName().equals("ralvaNia.RectangleA")){
    	System.out.println("INSERT RECTANGLE with datas "+Utils.datasShow(s) );
    	return;
     }
     else if (s.getClass().getName().equals("ralvaNia.CircleA")){
    	System.out.println("INSERT CIRCLE with datas "+Utils.datasShow(s) );
    	return;
     }
     else if (s.getClass().getName().equals("ralvaNia.TriangleA")){
    	System.out.println("INSERT TRIANGLE with datas "+Utils.datasShow(s) );
    	return;
     }

  
  }

  public java.lang.Object around
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC) throws Exception {
    // Ignores the supplied call object and arguments and continues the original joinpoint,
    // returning its result as is.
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
    // Rethrows; a Throwable that is not an Exception makes the cast throw ClassCastException.
    throw (Exception) throwing;
  }

  public java.lang.Object around_returning
    (
      java.lang.Object returning
    , jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // Returns the result unchanged.
    return returning;
  }

  public boolean isApplicable
    (
      java.lang.Object[] _Jasco_temp_args
    , jasco.runtime.aspect.Dummy _Jasco_temp_taC
    
    ) {
    // Accepts every call, so the after advice always fires on matched join points.
    return true;
  }

  //helper methods
  public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdvice(java.lang.String adviceName) {
    jasco.runtime.aspect.HookContextProperty res;
    // One shared property object, returned below for each advice name that is recognized.
    res = new jasco.runtime.aspect.HookContextProperty(true, true, false, false, true, true);
    return _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_InsertConsole(adviceName, res);
  }

  public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_InsertConsole(java.lang.String adviceName, jasco.runtime.aspect.HookContextProperty adviceJoinCut_res) {
    // The names are checked in turn, and the first match returns; the five names listed all map to
    // the same object.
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
    // An unrecognized name, for example "around_returning", yields null.
    return null;
  }

  public void before
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // The cast of null to Dummy selects the two-argument overload.
    before(_Jasco_temp_args, (jasco.runtime.aspect.Dummy) null);
  }

  public void after
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object _Jasco_temp_proceedCallObject
    , java.lang.Object[] _Jasco_temp_args) throws Exception {
    // This is the path by which the runtime triggers the class-based insert messages.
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
    // Invokes on the caller-chosen target and argument array.
    return thisJoinPoint.invoke(_Jasco_temp_proceedCallObject, _Jasco_temp_args);
  }

  public java.lang.Object proceed
    (
      jasco.runtime.MethodJoinpoint thisJoinPoint
    , java.lang.Object[] _Jasco_temp_args
    
    ) throws Exception {
    // Builds a new array of equal length holding the same element references, so invoke gets a
    // separate array from the caller's.
    java.lang.Object[] _Jasco_temp_proceedingObjectParameters = new java.lang.Object[_Jasco_temp_args.length];
    for (int i = 0; i < _Jasco_temp_args.length; i++) {
      _Jasco_temp_proceedingObjectParameters[i] = _Jasco_temp_args[i];
    }
    // The target comes from the joinpoint's called object.
    return thisJoinPoint.invoke(thisJoinPoint.getCalledObject(), _Jasco_temp_proceedingObjectParameters);
  }

  /**
   * No reaction to property change events.
   */
  public void globalPropertyChangeEvent(jasco.runtime.aspect.HookPropertyChangeEvent objectEvent) {
  }

  public static java.util.Map _Jasco_getTriggeringBinding(jasco.runtime.MethodJoinpoint _Jasco_temp_thisJoinPoint) {
	
    // Each call returns a new empty Hashtable, so no bindings are exposed.
    return new java.util.Hashtable();
  }
}
