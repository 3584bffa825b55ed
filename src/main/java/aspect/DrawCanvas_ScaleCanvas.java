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

import utilsClass.Utils;

/**
 * DrawCanvas_ScaleCanvas.java
 * Aspect declaration. 
 * See {@link aspect.DrawCanvas} for more information.
 */
@AnnotationsSupported
public class DrawCanvas_ScaleCanvas implements IHook {
	  protected MethodJoinpoint _Jasco_temp_thisJoinPoint;

				private String _Jasco_cutpointname;
				private Connector _Jasco_connector;
				
				 /**
			     * cutpoint composable init
			     */
			    public static  final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;	

			    /**
			     * Constructor's constructed composable
			     */
			    public static final ConstructorMethod[] _Jasco_constructorArgs = new ConstructorMethod[1];

			    protected Object[] args;

				/**
								* A marker field to simplify dynamic aoplang structures detection.
								*/
				public static  final boolean _Jasco_hasBefore = true;
			
				/**
								* A marker field to simplify dynamic aoplang structures detection.
								*/
				public static  final boolean _Jasco_hasAfter = true;

		    
		       static {
		       	// One constructor parameter named "args", referred to by index 0 in
		       	// _Jasco_cutpointconstructorRepInit.
		       	_Jasco_constructorArgs[0] = new ConstructorMethod(null,new Class[]{},new String[]{"args"},true);
		       	// the constructor arguments must exist before the cutpoint is built
		       	_Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
		       }

		    
		    /**
		     * Global variable of DrawCanvas_ScaleCanvas
		     */
		    protected DrawCanvas global;

		    /**
		     * Returns the mixin of the given class attached to the target object.
		     */
		    protected Object mixinOf(Object target, Class mixinClass) throws NoMixinFound {
		        return MixinManager.getInstance().mixinOf(target, mixinClass);
		    }
		    
		    /**
		     * Get global DrawCanvas_ScaleCanvas
		     */
		    public Object _Jasco_getGlobal(){
		        return global;
		    }
		    
		    /**
		     * Set a value to global DrawCanvas_ScaleCanvas
		     * @param _Jasco_unused_global_p an object value.
		     */
		    public void _Jasco_setGlobal(DrawCanvas _Jasco_unused_global_p){
		        global = _Jasco_unused_global_p;
		    }
		    /**
		     * DrawCanvas_ScaleCanvas's constructor.
		     */
		    public DrawCanvas_ScaleCanvas(DrawCanvas __Jasco_global) {
		        // The no-argument constructor leaves global null until _Jasco_setGlobal is called,
		        // and both advices dereference it.
		        this.global = __Jasco_global;
				}
		
		    /**
			     * DrawCanvas_ScaleCanvas's default constructor.
			     */
		    public DrawCanvas_ScaleCanvas(){}
		    

		     
		    /**
		     * Constructor cutpoint
		     */
		    public PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep(){
		       // All instances share the static cutpoint built at class load.
		       return _Jasco_cutpointconstructorRep;
		    }
		    
		    /**
		     * Constructor Cutpoint
		     */
		    public static  PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit(){
		       	PCutpointConstructorArgs argsConstructor =new PCutpointConstructorArgs( _Jasco_constructorArgs[0],0);
		        PCutpointConstructorExecute executeConstructor =new PCutpointConstructorExecute("0",false);
		        
		        // Both the argument binding and the execution part must hold.
		        return new PCutpointConstructorAnd( argsConstructor,executeConstructor);
		    }
		       /**
						* Set cutpoint name
						* @param name a String value
						*/
				public void _Jasco_setCutpointName(String name)
				{
					this._Jasco_cutpointname=name;
				}
			
				/**
						* Get cutpoint name
						*/
				public String _Jasco_getCutpointName()
				{
					return this._Jasco_cutpointname;
				}
			
				/**
						* Set connector
						* @param connector a Connector value
						*/
				public void _Jasco_setConnector(Connector connector)
				{
					this._Jasco_connector=connector;
				}
			
				/**
						* Get connector
						*/
				public Connector _Jasco_getConnector()
				{
					return this._Jasco_connector;
				}
		    
		    
		    /**
		    * Advice that has to check if a hook is applicable or not if it is active.
		    */ 
		    public boolean isApplicable(final Object [] args,final Dummy jasciJoinPoint) {
		        // Always true, so the hook applies at every matched joinpoint.
		        return true;
		    }


		        /**
		     * Get the hook context property of an advice in DrawCanvas_ScaleCanvas
		     * @param adviceName The name of the advice.
		     */
		     public HookContextProperty _Jasco_getHookContextPropertyForAdvice(String adviceName){
			    HookContextProperty tmpHookProp;
			    HookContextProperty defaultHookProp=new HookContextProperty(true,true,false,false,true,true);
			    tmpHookProp=_Jasco_getHookContextPropertyForAdviceaspect_DrawCanvas_ScaleCanvas(adviceName,defaultHookProp);
			    // Both branches return tmpHookProp, so null for an unknown advice name passes
			    // through.
			    if(tmpHookProp!=null)
			    	return tmpHookProp;
			    	else
			    	return null;
		    
		    }
		    public HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_DrawCanvas_ScaleCanvas(String adviceName,HookContextProperty defaultHookProp){
		// The five recognised names share one default property object, and any other name yields
		// null. A null adviceName throws NullPointerException.
		if (adviceName.equals("global"))
		            return defaultHookProp;
		        
		if (adviceName.equals("before"))
		            return defaultHookProp;
		        
		if (adviceName.equals("after"))
		            return defaultHookProp;
		        
		if (adviceName.equals("around"))
		            return defaultHookProp;
		        
		if (adviceName.equals("isApplicable"))
		            return defaultHookProp;
		        return null;
		    
		    }


			//Before Advice - records the scaling and a copy of the shape before it changes.
@Advice(type="before")
			public void before(Object[] args,Dummy _Jasco_dummy_) throws Exception{
				// global must be set before this runs, or NullPointerException. The operation is
				// recorded before the intercepted call, so it remains recorded even if scaling
				// then throws.
				this.global.o.addOperation(new Integer(4));
				// args[0] must be a Shape. An empty array or another type throws after operation 4
				// has already been added.
				Shape thisShape = (Shape )args[0];
				// Because this is before advice, copyShape sees the shape before scaling changes
				// it. Moving this into the after advice would capture the scaled state instead.
				Shape copia = utilsClass.Utils.copyShape(thisShape);
				this.global.o.addShapeDelete(copia);
			}

			//Around Advice - only proceeds with the intercepted call.
			public Object around(MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] args,Dummy _Jasco_dummy_) throws Exception{
				// invokeJAsCoMethod receives only the joinpoint, so the args parameter has no
				// effect on the call that proceeds.
				return proceed(_Jasco_temp_thisJoinPoint);
			}
		    
		    
		    /*********************************************************************************/

		        @Advice(type="after")
		     
			public void after(Object[] args,Dummy _Jasco_dummy_) throws Exception {
				
				// No operation is added here; the before advice already recorded one for this same
				// call.
				Shape thisShape = (Shape )args[0];
				// The canvas is fetched from the PanelPrincipal singleton each time.
				PaintCanvas paint = PanelPrincipal.getInstance().getPaintCanvas();
				//ritorna la figura appena modificata
				paint.tomaShape(thisShape, this.global.o,null);
				paint.repaint();
			}
		    
		    
		    public void after_throwing(Object _Jasco_throwable, MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] _Jasco_args) throws Exception {
					}
		    public void after_returning(Object _Jasco_returnValue, MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] _Jasco_args) throws Exception {
					}
		    public Object around_throwing(Object _Jasco_throwable,MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] _Jasco_args) throws Exception {
						// Rethrows unchanged. A Throwable that is not an Exception makes this cast
						// throw ClassCastException.
						throw (Exception)_Jasco_throwable;
					}
		    public Object around_returning(Object _Jasco_returnValue,MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] _Jasco_args) throws Exception {
						return _Jasco_returnValue;
					}

				
			/*****************************************************/
		    //Wrappers to call the before advice methods properly
		    public void before(MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] args) throws Exception{
		        // Drops the joinpoint and target and passes a null Dummy to the recording before
		        // advice.
		        before(args,(Dummy )null);
		    }

		    //Wrappers to call the basic after advice methods properly
		    public void after(MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] args) throws Exception{
		        after(args,(Dummy )null);
		    }

			/*****************************************************/
		  //Wrapper to call the around advice methods properly
		    public Object around(MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] args) throws Exception{
		        return around(_Jasco_temp_thisJoinPoint,_Jasco_temp_this,args,(Dummy )null);
		    }

		    
		    /*****************************************************/
		  //  Wrapper to call properly the advice that checks if hook is active.
		  public boolean isApplicable(MethodJoinpoint _jasciJoinPoint,Object _jasciTargetObject,Object[] args) {
		  	  return isApplicable(args,(Dummy )null);
		  }
		    

		    
		    /**********************************************************************/
		    /*    Procceed functions.      */
		    
		    /**
		     *	Procceed for before / after advices use.
		     */
		    public final Object proceed(MethodJoinpoint _Jasco_temp_thisJoinPoint)throws Exception{
		    				return 	 _Jasco_temp_thisJoinPoint.invokeJAsCoMethod();	
		    			}
		    		
		    /**
		     *	Procceed for Around advice use.
		     */
		    public final Object proceed(MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_temp_this,Object[] args)throws Exception{
		    	// The caller chooses both the target and the arguments.
		    	return _Jasco_temp_thisJoinPoint.invoke(_Jasco_temp_this,args);
		    }
			
			public Object proceed(MethodJoinpoint _Jasco_temp_thisJoinPoint,Object _Jasco_args[])throws Exception{
		    	Object _Jasco_temp_this=_Jasco_temp_thisJoinPoint.getCalledObject();        
			    // Copies the arguments into a fresh array of the same length, e.g. one argument
			    // gives a one-element array. The target comes from the joinpoint, and a null array
			    // throws NullPointerException.
			    Object _Jasco_obj[]=new Object[_Jasco_args.length];
				for(int i = 0; i < _Jasco_args.length; ++i)
					_Jasco_obj[i] = _Jasco_args[i];

		        return  _Jasco_temp_thisJoinPoint.invoke(_Jasco_temp_this,_Jasco_obj);
		    }
			
		    
		     /**
		     * Returns the triggering binding map, which is always empty here.
		     * @param joinPoint
		     * @return a Map object
		     */

		    public static Map _Jasco_getTriggeringBinding(final MethodJoinpoint joinPoint){
		        // The returned array is discarded. Each call returns a new, empty map.
		        joinPoint.getArgumentsArray();
		        return new Hashtable();
		    
		}    
		        
			/**
		     * when triggered before initializing hook.
		     */
		    public void globalPropertyChangeEvent(HookPropertyChangeEvent event){
		    	
		    }

}
