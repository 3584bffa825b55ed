/*
 * After a hooked method runs, the after advice takes the first argument as a Shape and prints its
 * class name, its id and the text built by Utils.datasShow to standard output. The static
 * initializer builds one ConstructorMethod naming the parameter "args", then joins an args
 * designator and an execute designator into the cutpoint representation that
 * _Jasco_getConstructorRep returns. The cutpoint name, connector and DrawConsole instance are kept
 * in fields set through setters or the constructor. The other advice hooks pass control through,
 * and the three-argument overloads forward to the two-argument forms with a null Dummy.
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

/**
 * Aspetto che, dopo la scalatura di una shape, ne stampa a console il tipo, l'id e i dati
 */
@AnnotationsSupported
public class DrawConsole_ScaleConsole implements IHook
{
	protected MethodJoinpoint _Jasco_temp_thisJoinPoint;

	private String _Jasco_cutpointname;

	private Connector _Jasco_connector;

	/**
	 * Built once in the static block from _Jasco_constructorArgs, so every instance shares the
	 * same designator.
	 */
	public static final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;

	/**
	 * Holds a single descriptor whose only parameter name is "args"; the args designator reads
	 * index 0 of it.
	 */
	public static final ConstructorMethod[] _Jasco_constructorArgs;

	protected Object[] args;

	public static final boolean _Jasco_hasAfter = true;

	static
	{
		// The array must be filled before _Jasco_cutpointconstructorRepInit runs, because that
		// method reads element 0; reversing these steps would make it read a null element.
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
	 * Permette di accedere ai membri standard della console
	 */
	protected DrawConsole global;

	public Object _Jasco_getGlobal()
	{
		return global;
	}
	public void _Jasco_setGlobal(DrawConsole global) 
	{
		this.global = global;
	}



	/**
	 * Permette di definire l'oggetto sul quale l'aspetto andrà ad agire
	 * @param global
	 */
	public DrawConsole_ScaleConsole(DrawConsole global)
	{
		this.global = global;
	}


	public DrawConsole_ScaleConsole()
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

		// The two designators are joined with PCutpointConstructorAnd, so the cutpoint needs both
		// the args binding and the execute match.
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
	 * Stampa a console il tipo, l'id e i dati della shape appena scalata
	 * @param args
	 * @param jascator_dummy_argument
	 */
	@Advice(type="after")
	public void after(Object[] args, Dummy jascator_dummy_argument) throws java.lang.Exception 
	{
		// Throws ClassCastException if the first argument is not a Shape and
		// ArrayIndexOutOfBoundsException if args is empty; a null first argument fails with
		// NullPointerException at getClass.
		ralvaNia.Shape shapeTemp=(Shape)args[0];
		
		System.out.println("SCALING shape : "+shapeTemp.getClass().getName()+" con id "+shapeTemp.getId());		
		
		// The second line prints whatever text Utils.datasShow builds for the same shape, after
		// the type and id line.
		System.out.println(utilsClass.Utils.datasShow(shapeTemp));
	}



	// Default implementation of the around advice.
	public Object around(MethodJoinpoint jp, Object on, Object[] args, Dummy staticJoinpointFields) throws java.lang.Exception 
	{
		// Proceeds through invokeJAsCoMethod without changing the receiver or arguments, so the
		// hooked method runs as if unadvised.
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
		// Rethrows the incoming exception; the cast succeeds only for Exception instances, so any
		// other Throwable ends in ClassCastException.
		throw (Exception) exception;
	}

	// Default implementation of the around_returning advice.
	public Object around_returning(Object ret, MethodJoinpoint joinpoint, Object on, Object[] args) throws java.lang.Exception 
	{
		return ret;
	}

	/**
	 * Returns true for any arguments, so the advice is never filtered out.
	 */
	public boolean isApplicable(Object[] args, Dummy jascator_dummy_argument) 
	{
		return true;
	}

	/*
	 * Restituisce le proprietà di contesto per l'advice indicato, null se l'advice non è noto
	 */
	public HookContextProperty _Jasco_getHookContextPropertyForAdvice(String adviceName) {
		// Each call creates a new HookContextProperty and hands it to the lookup below, which
		// returns it for known advice names.
		return _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_ScaleConsole(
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
	public HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_DrawConsole_ScaleConsole(String adviceName,HookContextProperty hcp){
		// The same hcp object is returned for "global", "before", "after", "around" and
		// "isApplicable"; any other name, including "after_throwing", gets null, and a null name
		// throws NullPointerException at equals.
		if(adviceName.equals(	"global" )) return hcp;
		else if(adviceName.equals(	"before" )) return hcp;
		else if(adviceName.equals(	"after" )) return hcp;
		else if(adviceName.equals(	"around" )) return hcp;
		else if(adviceName.equals(	"isApplicable" )) return hcp;
		else return null;
	}

	public void before(MethodJoinpoint jp, Object onb, Object[] args) throws java.lang.Exception 
	{
		// Both forwarding overloads drop the joinpoint and receiver and pass a null Dummy, which
		// the two-argument advice never reads.
		before(args, (Dummy) null);
	}

	public void after(MethodJoinpoint jp, Object onb, Object[] args) throws java.lang.Exception 
	{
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
		// Copies the references into a new array of the same length, so the invoked method gets
		// its own array; a 3-element args yields a 3-element copy holding the same objects.
		Object[] proceedArguments = new Object[args.length];

		for (int i=0; i<args.length; i++) 
		{
			proceedArguments[i] = args[i];
		}
		 
		// The call is made on the joinpoint's original called object, not on a receiver supplied
		// by the caller.
		return jp.invoke(jp.getCalledObject(), proceedArguments);		
	}

	public void globalPropertyChangeEvent(HookPropertyChangeEvent e) {
	}

	public static Map _Jasco_getTriggeringBinding(MethodJoinpoint jp)  
	{
		// Returns a new, empty Hashtable on every call, so no bindings are reported.
		return new Hashtable();
	}
}
