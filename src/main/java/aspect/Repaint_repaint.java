/*
 * After a hooked drawing method runs, the after advice reads a Graphics, an integer flag and a
 * Shape from the arguments and asks the Repaint instance to redraw according to the flag. A flag
 * of -1 skips all drawing, 2 calls only repaintShapes, and any other value calls repaintShapes and
 * then paintShape. The static initializer builds the "args" constructor descriptor before
 * combining the args and execute designators into the shared cutpoint representation. The Repaint
 * target, connector and cutpoint name are stored in fields. The remaining advice methods pass
 * control through, and the three-argument overloads forward to the two-argument forms with a null
 * Dummy.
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

import ralvaNia.Shape;

@AnnotationsSupported
public class Repaint_repaint implements IHook
{
	protected MethodJoinpoint _Jasco_temp_thisJoinPoint;

	private String _Jasco_cutpointname;

	private Connector _Jasco_connector;

	public static final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;

	public static final ConstructorMethod[] _Jasco_constructorArgs;

	/**
	 * Never assigned by the code here; the advice methods use their own args parameter, which
	 * hides this field.
	 */
	protected Object[] args;

	public static final boolean _Jasco_hasAfter = true;

	static
	{
		// The descriptor must exist before _Jasco_cutpointconstructorRepInit is called on the next
		// statement, because that method reads element 0.
		_Jasco_constructorArgs = new ConstructorMethod[1];
		_Jasco_constructorArgs[0] = new ConstructorMethod(null, 
				new Class[] {}, 
				new String[] {  "args" },
				true);
		_Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
	}

	protected Object mixinOf(Object base, Class mixin) throws NoMixinFound
	{
		return MixinManager.getInstance().mixinOf(base, mixin);
	}





	



	/**
	 * Permette di accedere ai membri standard della pagina da disegnare
	 */
	protected Repaint global;

	public Object _Jasco_getGlobal()
	{
		return global;
	}
	public void _Jasco_setGlobal(Repaint global) 
	{
		this.global = global;
	}



	/**
	 * Permette di definire l'oggetto sul quale l'aspetto andrà ad agire
	 * @param global
	 */
	public Repaint_repaint(Repaint global)
	{
		this.global = global;
	}


	public Repaint_repaint()
	{
	}

	public PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep()
	{
		return _Jasco_cutpointconstructorRep;
	}

	/**
	 * Costruisce il designatore del cutpoint, unione dei designatori args ed execute
	 */
	public static PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() 
	{

		PCutpointConstructorArgs argsDesignator = new PCutpointConstructorArgs(_Jasco_constructorArgs[0],0);
		PCutpointConstructorExecute executionDesignator = new PCutpointConstructorExecute("0",false);

		// The joined designator needs both the args binding and the execute match to hold.
		return new PCutpointConstructorAnd(argsDesignator,executionDesignator);
	}

	public void _Jasco_setCutpointName(String name) 
	{
		_Jasco_cutpointname = name;
	}

	public String _Jasco_getCutpointName() 
	{
		return _Jasco_cutpointname;
	}

	public void _Jasco_setConnector(Connector connector) 
	{
		this._Jasco_connector = connector;
	}

	public Connector _Jasco_getConnector() 
	{
		return _Jasco_connector;
	}

	public void before(Object[] args, Dummy jascator_dummy_argument) throws java.lang.Exception 
	{
	}

	/**
	 * Ridisegna le shape in base al flag ricevuto; con flag -1 non ridisegna nulla,
	 * con flag 2 non ridisegna la shape stessa
	 * @param args
	 * @param jascator_dummy_argument
	 */
	@Advice(type="after")
	public void after(Object[] args, Dummy jascator_dummy_argument) throws java.lang.Exception 
	{
		// Expects at least three arguments: a Graphics at 0, an Integer at 1 and a Shape at 2; a
		// shorter array or other types throw before any drawing happens.
		java.awt.Graphics gr=(java.awt.Graphics)args[0];
		// Unboxing throws NullPointerException if the second argument is null.
		int flag=((Integer) args[1]).intValue();
		ralvaNia.Shape effectShape=(Shape)args[2];
		
		// With -1 the switch is skipped entirely, so nothing is redrawn.
		if(flag!=-1)
		switch(flag)
		{
		case 2:
			// For flag 2 the shapes are redrawn through repaintShapes, but paintShape is not
			// called for the effect shape.
			this.global.repaintShapes(gr,effectShape);
			break;
		default:
			// Any flag other than -1 and 2 (for example 0 or 1) calls repaintShapes first and
			// paintShape second, with the same Graphics and shape both times.
			this.global.repaintShapes(gr,effectShape);
			this.global.paintShape(gr,effectShape);
			break;
		}// switch
	}



	// Default implementation of the around advice.
	public Object around(MethodJoinpoint jp, Object on, Object[] args, Dummy staticJoinpointFields) throws java.lang.Exception 
	{
		// Proceeds with the original receiver and arguments, leaving the hooked call unchanged.
		return proceed(jp);
	}

	public void after_throwing(Object exception, MethodJoinpoint joinpoint, Object on, Object[] args) throws java.lang.Exception 
	{
	}

	public void after_returning(Object ret_obj, MethodJoinpoint joinpoint, Object on, Object[] args) throws java.lang.Exception 
	{
	}

	// Default implementation of the around_throwing advice.
	public Object around_throwing(Object exception, MethodJoinpoint joinpoint, Object on, Object[] args) throws java.lang.Exception 
	{
		// The cast succeeds only when the thrown object is an Exception; any other Throwable ends
		// in ClassCastException instead.
		throw (Exception) exception;
	}

	// Default implementation of the around_returning advice.
	public Object around_returning(Object ret, MethodJoinpoint joinpoint, Object on, Object[] args) throws java.lang.Exception 
	{
		return ret;
	}

	public boolean isApplicable(Object[] args, Dummy jascator_dummy_argument) 
	{
		// Always true, so the after advice runs at every matched call.
		return true;
	}

	/*
	 * Restituisce le proprietà di contesto per l'advice indicato, null se l'advice non è noto
	 */
	public HookContextProperty _Jasco_getHookContextPropertyForAdvice(String adviceName) {
		// A new property object is made on each call; the lookup below returns it only for the
		// five known advice names.
		return _Jasco_getHookContextPropertyForAdviceaspect_Repaint_repaint(
				adviceName,
				new HookContextProperty(
						true,
						true,
						false,
						false,
						true,
						true )//proprietà
				);	
	}
	public HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_Repaint_repaint(String adviceName,HookContextProperty hcp){
		// Returns null for any other name, such as "after_returning"; a null adviceName throws
		// NullPointerException.
		if(adviceName.equals(	"global" )) return hcp;
		else if(adviceName.equals(	"before" )) return hcp;
		else if(adviceName.equals(	"after" )) return hcp;
		else if(adviceName.equals(	"around" )) return hcp;
		else if(adviceName.equals(	"isApplicable" )) return hcp;
		else return null;
	}

	public void before(MethodJoinpoint jp, Object onb, Object[] args) throws java.lang.Exception 
	{
		before(args, (Dummy) null);
	}

	public void after(MethodJoinpoint jp, Object onb, Object[] args) throws java.lang.Exception 
	{
		// The joinpoint and receiver are ignored; only the argument array reaches the drawing
		// logic.
		after(args, (Dummy) null);
	}

	public Object around(MethodJoinpoint jp, Object on, Object[] args) throws java.lang.Exception 
	{
		return around(jp, on, args, (Dummy) null);
	}

	public boolean isApplicable(MethodJoinpoint jp, Object on, Object[] args) 
	{
		return isApplicable(args, (Dummy) null);
	}

	public final Object proceed(MethodJoinpoint jp) throws java.lang.Exception {
		return jp.invokeJAsCoMethod();
	}

	public final Object proceed(MethodJoinpoint jp, Object on, Object[] args) throws java.lang.Exception {
		return jp.invoke(on, args);
	}
	
	public Object proceed(MethodJoinpoint jp,Object[] args) throws java.lang.Exception 
	{
		// A shallow copy: the new array holds the same Graphics, Integer and Shape references, so
		// changes to those objects are still visible to the caller.
		Object[] proceedArguments = new Object[args.length];

		for (int i=0; i<args.length; i++) 
		{
			proceedArguments[i] = args[i];
		}
		 
		// Calls the method on the joinpoint's own called object with the copied arguments.
		return jp.invoke(jp.getCalledObject(), proceedArguments);		
	}

	public void globalPropertyChangeEvent(HookPropertyChangeEvent e) {
	}

	public static Map _Jasco_getTriggeringBinding(MethodJoinpoint jp)  
	{
		// A fresh empty map on every call, so no bindings are reported.
		return new Hashtable();
	}
}
