/*
 * Updates the canvas after a shape removal, for a DrawCanvas aspect. The after advice takes the
 * intercepted call's first argument as a Shape, records operation code 2 and that shape in the
 * Operation held by global.o, passes both to the canvas of the PanelPrincipal instance and
 * repaints. Only after carries an @Advice annotation and only _Jasco_hasAfter is declared. The
 * runtime's three-argument overloads forward the method arguments with a null Dummy. global must
 * be set through the one-argument constructor or _Jasco_setGlobal before the advice runs, because
 * global.o is dereferenced on every call.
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

import paintCanvas.PaintCanvas;
import paintCanvas.PanelPrincipal;

import ralvaNia.Shape;
import ralvaNia.Shapes;

@AnnotationsSupported
public class DrawCanvas_DeleteCanvas implements IHook {
    
    /**
     * Aspect instance whose Operation field o collects the recorded operations; if it is left
     * null, after throws NullPointerException at global.o.
     */
    protected DrawCanvas global;
     
    /** Default constructor */
    public DrawCanvas_DeleteCanvas() {
        
    }
    
    /* Constructor */
    public DrawCanvas_DeleteCanvas(DrawCanvas global_1_1) {
        global = global_1_1;
        
    }
    
    public void before(Object [] methodArgs, Dummy _jasco_unnamed) throws Exception  {
    }
    
    @Advice(type="after")
    public void after(Object [] methodArgs, Dummy _jasco_unnamed) throws Exception {
        
        // The first argument must be a Shape; an empty array throws ArrayIndexOutOfBoundsException
        // and another type throws ClassCastException.
        Shape s = (Shape) methodArgs[0];
        
        Shapes.getInstance().getPaintConsoleOrCanvas();
        PaintCanvas pcan=(PanelPrincipal.getInstance()).getPaintCanvas();
        
        // The Operation lives in global, so repeated deletions all add to the same object, and
        // other hooks holding the same DrawCanvas see them too.
        global.o.addOperation(new Integer (2));
        global.o.addShapeDelete(s);
        
        // Hands the deleted shape and the shared Operation to the canvas with a null third
        // argument, then repaints so the change shows.
        pcan.tomaShape(s, global.o, null);
        pcan.repaint();
    }
    
    public void after_throwing(Object target, MethodJoinpoint joinpoint, Object result, Object [] methodArgs) throws Exception{
    }
    
    public void after_returning(Object target, MethodJoinpoint joinpoint, Object result, Object [] methodArgs) throws Exception{
    }
    
    public Object around(MethodJoinpoint joinpoint, Object target, Object [] methodArgs, Dummy _jasco_unnamed) throws Exception{
        // Continues the joinpoint unchanged, so the deletion itself runs as it would without this
        // hook.
        return proceed(joinpoint);
    }
    
    public Object around_throwing(Object target, MethodJoinpoint joinpoint, Object returned, Object [] methodArgs) throws Exception{
        // Treats target as the thrown object and rethrows it as is; a target that is not an
        // Exception ends in ClassCastException instead.
        throw (Exception) target;
    }
    
    public Object around_returning(Object target, MethodJoinpoint joinpoint, Object returned, Object [] methodArgs) throws Exception{
        // Passes its first argument back unchanged.
        return target;
    }
    
    public boolean isApplicable(Object [] methodArgs, Dummy _jasco_unnamed){
        // Never filters out a joinpoint, so every match of the cutpoint triggers a redraw.
        return true;
    }
    
    /** Resets jasco.runtime.MethodJoinpoint while executing the joinpoint
     * Should be overriden to avoid bugs
     */
    protected MethodJoinpoint _Jasco_temp_thisJoinPoint;
    
    /***************************************************************************
    *   Modality of the hook (if it has before, after...)
    ***************************************************************************/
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
        // Builds a fresh property with the flags (true, true, false, false, true, true) on each
        // call and lets the lookup below decide whether to return it.
        return _Jasco_getHookContextPropertyForAdviceaspect_DrawCanvas_DeleteCanvas(s,
                new HookContextProperty(true, true, false, false, true, true));
    }
    
    public HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_DrawCanvas_DeleteCanvas(String s,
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
        this.before(args, (Dummy) null);
        
    }
    
    public void after(MethodJoinpoint joinpoint, Object obj, Object [] args) throws Exception{
        // Forwards the intercepted call's arguments, which is where after finds the shape; the
        // joinpoint and the target are dropped.
        this.after(args, (Dummy) null);
    }
    
    public Object around(MethodJoinpoint joinpoint, Object obj, Object [] args) throws Exception{
        // Forwards the arguments as well, although around only proceeds with the joinpoint.
        return this.around(joinpoint, obj, args, (Dummy) null);
    }
    
    public boolean isApplicable(MethodJoinpoint joinpoint, Object obj, Object [] args) {
        return this.isApplicable(args, (Dummy) null);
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
    
    public void _Jasco_setGlobal(DrawCanvas global){
        // Replaces the aspect instance, and with it the Operation that later deletions add to.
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
        // copy is shallow, and a null array throws NullPointerException.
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
