/*
 * Times a demo run for an AspectProfiler aspect. The before advice starts the demo timer on the
 * profiler held in global.p and logs a start line. The after advice reads the elapsed time, stores
 * the resulting text in global.message and logs it. The runtime calls the three-argument before,
 * after, around and isApplicable overloads, which drop the joinpoint data and forward to the
 * annotated advice with a null Dummy. All advice reaches the profiler through global, so global
 * must be set through the one-argument constructor or _Jasco_setGlobal before the hook fires, and
 * before must run ahead of after so that endTimeDemo has a start from initTimeDemo.
 */
package aspect;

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
public class AspectProfiler_profilerDemo implements IHook {
    
    /**
     * Aspect instance whose p and message fields the advice reads and writes. The no-argument
     * constructor leaves it null, and then both advice methods throw NullPointerException at
     * global.p.
     */
    protected AspectProfiler global;
     
    /** Default constructor */
    public AspectProfiler_profilerDemo() {
        
    }
    
    /* Constructor */
    public AspectProfiler_profilerDemo(AspectProfiler global_1_1) {
        global = global_1_1;
        
    }
    
    @Advice(type="before")
    public void before(Dummy _jasco_unnamed) throws Exception {
        global.p.initTimeDemo();
        global.p.writeProfiler("stating demo....");
    }
    
    @Advice(type="after")
    public void after(Dummy _jasco_unnamed) throws Exception {
        // The text is built from the return value of endTimeDemo; for example a return of 120
        // gives "Time necesary to execute demo: 120ms". Storing it in global.message replaces any
        // earlier text, including text left by AspectProfiler_writeProfiler when both hooks share
        // one AspectProfiler.
        global.message="Time necesary to execute demo: "+global.p.endTimeDemo()+"ms";
        global.p.writeProfiler(global.message);
    }
    
    public void after_throwing(Object target, MethodJoinpoint joinpoint, Object result, Object [] _jasco_unnamed) throws Exception{
    }
    
    public void after_returning(Object target, MethodJoinpoint joinpoint, Object result, Object [] _jasco_unnamed) throws Exception{
    }
    
    public Object around(MethodJoinpoint joinpoint, Object target, Dummy _jasco_unnamed) throws Exception{
        // Continues the joinpoint unchanged, so this hook adds nothing around the demo call.
        return proceed(joinpoint);
    }
    
    public Object around_throwing(Object target, MethodJoinpoint joinpoint, Object returned, Object [] _jasco_unnamed) throws Exception{
        // Treats target as the thrown object and rethrows it as is; a target that is not an
        // Exception ends in ClassCastException instead.
        throw (Exception) target;
    }
    
    public Object around_returning(Object target, MethodJoinpoint joinpoint, Object returned, Object [] _jasco_unnamed) throws Exception{
        // Passes its first argument back unchanged.
        return target;
    }
    
    public boolean isApplicable(Dummy _jasco_unnamed){
        // Never filters out a joinpoint, so every match of the cutpoint runs the advice.
        return true;
    }
    
    /** Resets jasco.runtime.MethodJoinpoint while executing the joinpoint
     * Should be overriden to avoid bugs
     */
    protected MethodJoinpoint _Jasco_temp_thisJoinPoint;
    
    /***************************************************************************
    *   Modality of the hook (if it has before, after...)
    ***************************************************************************/
    public static final boolean _Jasco_hasBefore=true;
    /**
     * Tells the runtime that this hook has before and after advice; no around flag is declared
     * here.
     */
    public static final boolean _Jasco_hasAfter=true;
    
    /**************************************************************************
    * Cutpoint  naming
    * This methods have to be implemented to get the name of the associated cutpoint
    **************************************************************************/
    private String _Jasco_cutpointname;
    /**
     * Plain store; the name stays null until the runtime or a caller sets it.
     */
    public void _Jasco_setCutpointName(String name) {
           _Jasco_cutpointname=name;
    }
    public String _Jasco_getCutpointName() {
           return _Jasco_cutpointname;
    }
    
    /**************************************************************************
    * Connector getter and setter
    **************************************************************************/
    private Connector _Jasco_connector;
    /**
     * Plain store of the connector for this hook; it stays null until set.
     */
    public void _Jasco_setConnector(Connector conn) {
            _Jasco_connector=conn;
    }
    public Connector _Jasco_getConnector() {
            return _Jasco_connector;
    }
    
    /**************************************************************************
    * Pointcutcoordination
    * If the hook uses private pointcuts, the first position is 0, 
    * the second is 1...otherwise, the arrays should be not modified.
    **************************************************************************/
    
    /** ConstructorsMethod*/
    protected Object [] args;
    
    /** Cutpointconstructor (without cuptointconstructor argures)*/
    public static final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
    
    /** Get cutpointconstructor */
    public PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep(){
        // Returns the one static representation, so every instance of this hook shares the same
        // object.
        return _Jasco_cutpointconstructorRep;
    }
    
    /** Constructor parameters*/
    public static final ConstructorMethod [] _Jasco_constructorArgs = new ConstructorMethod[1];
    static{ 
        // Describes a single constructor method with one parameter named "args" and an empty type
        // array.
        String [] names=new String[]{"args"};
        Class [] types=new Class[0];
        _Jasco_constructorArgs[0]= new ConstructorMethod(null, types, names, true);
        // built only after the constructor arguments are set
        _Jasco_cutpointconstructorRep=_Jasco_cutpointconstructorRepInit();
    }

    /** Cutpotconstructor */
    public static PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit(){

        // Binds the constructor method at index 0 and joins it with the execute part for "0"
        // through PCutpointConstructorAnd, so the representation needs both parts.
        PCutpointConstructorArgs _Jasco_cutpointconstructorRep_1=new PCutpointConstructorArgs(_Jasco_constructorArgs[0],0);
        PCutpointConstructorExecute _Jasco_cutpointconstructorRep_2=new PCutpointConstructorExecute("0",false);
        return new PCutpointConstructorAnd(_Jasco_cutpointconstructorRep_1,_Jasco_cutpointconstructorRep_2);
                
    }

    /***************************************************************************
    *    Hook context properties
    ***************************************************************************/
    
    public HookContextProperty _Jasco_getHookContextPropertyForAdvice(String s){
        // Builds a fresh property with the flags (true, false, false, false, true, true) on each
        // call and lets the lookup below decide whether to return it.
        return _Jasco_getHookContextPropertyForAdviceaspect_AspectProfiler_profilerDemo(s,
                new HookContextProperty(true, false, false, false, true, true));
    }
    
    public HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_AspectProfiler_profilerDemo(String s,
            HookContextProperty property){
        // The names global, before, after, around and isApplicable get the property and any other
        // name yields null; a null s throws NullPointerException at this first equals.
        if (s.equals("global")) {
            return property;
        }
        if (s.equals("before")) {
            return property;
        }
        if (s.equals("after")) {
            return property;
        }
        if (s.equals("around")) {
            return property;
        }
        if (s.equals("isApplicable")) {
            return property;
        }
        return null;
    }

    /***************************************************************************
    *    Method defaults
    ***************************************************************************/
    
    public void before(MethodJoinpoint joinpoint, Object obj, Object [] args) throws Exception{
        // Ignores the joinpoint, the target and the arguments, because the demo advice uses none
        // of them.
        this.before((Dummy) null);
        
    }
    
    public void after(MethodJoinpoint joinpoint, Object obj, Object [] args) throws Exception{
        this.after((Dummy) null);
    }
    
    public Object around(MethodJoinpoint joinpoint, Object obj, Object [] args) throws Exception{
        return this.around(joinpoint, obj, (Dummy) null);
    }
    
    public boolean isApplicable(MethodJoinpoint joinpoint, Object obj, Object [] args) {
        return this.isApplicable((Dummy) null);
    }
        
    /**
    * Global variables for property change event
    */
    public void globalPropertyChangeEvent(HookPropertyChangeEvent e){
    }
    
    /**
     * Always returns a new empty Hashtable, so this hook binds no values from the triggering
     * joinpoint.
     */
    public static Map _Jasco_getTriggeringBinding(MethodJoinpoint _Jasco_mjp) {
        _Jasco_mjp.getArgumentsArray();
       
        return new Hashtable();
    }
    
    public Object _Jasco_getGlobal(){
        return global;
        
    }
    
    /**
     * Replaces the aspect instance that the advice uses, starting with the next call.
     */
    public void _Jasco_setGlobal(AspectProfiler global){
        this.global=global;
    }
    
    // Proceed methods- To avoid changing their names within the file
    public final Object proceed(MethodJoinpoint joinpoint) throws Exception{
        // Lets the runtime continue the intercepted method.
        return joinpoint.invokeJAsCoMethod();
    }
    public final Object proceed(MethodJoinpoint joinpoint, Object object, Object [] objectArguments) throws Exception{
        return joinpoint.invoke(object, objectArguments);
    }
    public Object proceed(MethodJoinpoint joinpoint, Object [] objectArguments) throws Exception{
        // Copies the arguments into a new array so the callee never gets the caller's array. The
        // copy is shallow, so the elements themselves are shared, and a null array throws
        // NullPointerException.
        Object [] tmp=new Object[objectArguments.length];
        for (int i = 0; i < objectArguments.length; i++) {
            tmp[i] = objectArguments[i];
        }
        // Invokes on the object the joinpoint was called on, with the copied arguments.
        return joinpoint.invoke(joinpoint.getCalledObject(), tmp);
    }
    
    protected Object mixinOf(Object obj, Class clazz) throws NoMixinFound{
        // Looks up the mixin of clazz attached to obj through the MixinManager instance;
        // NoMixinFound passes to the caller.
        return MixinManager.getInstance().mixinOf(obj, clazz);
    }
}
