package encryption.jasco;

import jasco.runtime.DoNotCache;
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

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;

// -----------------------------------------------
// JAsCo implementation
// -----------------------------------------------
@AnnotationsSupported()
public class ChangeClientCommunicationAspect_ClientAround implements IHook, DoNotCache {

    /**
     * The reference to the JAsCo Aspect
     */
    protected ChangeClientCommunicationAspect global;

    /**
     * The argument values of the constructor executing for the aspect:
     * encryption.jasco.ChangeClientCommunicationAspect_ClientAround
     */
    protected Object[] args;

    /**
     * This field stores the name of the cutpoint
     * that triggered the execution of this hook
     */
    private String _Jasco_cutpointname;

    /**
     * This field stores the connector that
     * triggered the execution of this hook
     */
    private Connector _Jasco_connector;

    /**
     * The 'field' of the hook is needed to hold
     * information about the interuption of the
     * joinpoint.
     */
    protected MethodJoinpoint _Jasco_temp_thisJoinPoint;

    /**
     * Stores the reference to the aspect instance
     * in the global field (<code> this.global </code>).
     */
    public ChangeClientCommunicationAspect_ClientAround(ChangeClientCommunicationAspect _Jasco_global) {
        global = _Jasco_global;
    }

    public ChangeClientCommunicationAspect_ClientAround() {
        // Leaves global null, so _Jasco_setGlobal must be called before isApplicable, which
        // dereferences it.
        super();
    }

    public Object _Jasco_getGlobal() {
        return global;
    }

    public void _Jasco_setGlobal(ChangeClientCommunicationAspect _Jasco_global) {
        global = _Jasco_global;
    }

    public void _Jasco_setCutpointName(String name) {
        _Jasco_cutpointname = name;
    }

    public String _Jasco_getCutpointName() {
        return _Jasco_cutpointname;
    }

    public void _Jasco_setConnector(Connector connector) {
        _Jasco_connector = connector;
    }

    public Connector _Jasco_getConnector() {
        return _Jasco_connector;
    }

    public static final PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;

    public static final ConstructorMethod[] _Jasco_constructorArgs = new ConstructorMethod[1];

    static {

        // Slot 0 is filled here, before the cutpoint is built below, because
        // _Jasco_cutpointconstructorRepInit reads _Jasco_constructorArgs[0]; reversing the two
        // steps would pass null into PCutpointConstructorArgs.
        _Jasco_constructorArgs[0] = new ConstructorMethod(
                null,
                new Class[]{},
                new String[]{"args"},
                true);

        _Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
    }

    public PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep() {
        return _Jasco_cutpointconstructorRep;
    }

    public static PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {

        // The cutpoint joins an args pattern on descriptor 0 with an execute part through
        // PCutpointConstructorAnd.
        PCutpointConstructorArgs repArgs = new PCutpointConstructorArgs(_Jasco_constructorArgs[0], 0);
        PCutpointConstructorExecute repExecute = new PCutpointConstructorExecute("0", false);

        return new PCutpointConstructorAnd(repArgs, repExecute);
    }

    /**
     * This hook has no before and after body.
     */
    public void before(MethodJoinpoint thisJoinPoint, Dummy _Jasco_thisJoinPoint)
            throws Exception {
    }

    public void after(MethodJoinpoint thisJoinPoint, Dummy _Jasco_thisJoinPoint)
            throws Exception {
    }

    @Advice(type = "around")
    public Object around(MethodJoinpoint thisJoinPoint,
                         Object _Jasco_this,
                         Dummy _Jasco_thisJoinPoint) throws Exception {
        try {
            // While the called object's class declares no field named swSender, ACKSended stays
            // false and this reflective scan repeats on every call.
            if (!ACKSended) {
                // getDeclaredFields lists only fields declared by the runtime class itself, not
                // inherited ones; Field.get succeeds only if the field is accessible from here,
                // otherwise IllegalAccessException goes to the catch below.
                Field[] fields = thisJoinPoint.getCalledObject().getClass().getDeclaredFields();

                for (int i = 0; i < fields.length; i++) {
                    if (fields[i].getName().equals("swSender")) {
                        DataOutputStream sender = (DataOutputStream) fields[i].get(thisJoinPoint.getCalledObject());
                        // writeChars sends each char as two big-endian bytes, so this single
                        // newline goes out as 0x00 0x0A; flush pushes it out at once.
                        sender.writeChars("\n");
                        sender.flush();
                        // Static, so the newline is sent once per class loader, not once per
                        // called object.
                        ACKSended = true;

                    }
                }
            }
            // Dispatch uses only the joinpoint's method name; any other name skips both branches
            // and reaches the null return.
            if (thisJoinPoint.getName().equals("getSwSender")) {
                // Connect runs only while swSender is null; after it succeeds, later calls reuse
                // the same socket.
                if (swSender == null) {
                    Connect();
                }
                return swSender;
            } else if (thisJoinPoint.getName().equals("getSrReceiver")) {
                // This branch tests swSender as well; Connect assigns both streams, so whichever
                // getter comes first opens the shared connection.
                if (swSender == null) {
                    Connect();
                }
                return srReceiver;
            }
        } catch (IllegalArgumentException e) {
            // Reflection errors and I/O errors from the newline write or from Connect are printed
            // and swallowed, and the intercepted call then yields null instead of throwing.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a caught exception or an unmatched name; around never calls proceed, so
        // the original getter does not run.
        return null;
    }

    protected Object mixinOf(Object _jasco_this, Class reqTypeMixin) throws NoMixinFound {

        // Delegates to the MixinManager singleton, which may throw NoMixinFound as declared.
        return MixinManager.getInstance().mixinOf(_jasco_this, reqTypeMixin);

    }

    public void after_throwing(Object exception,
                               MethodJoinpoint thisJoinPoint,
                               Object _Jasco_this,
                               Object[] _Jasco_thisJoinPoint)
            throws Exception {
    }

    public void after_returning(Object returnValue,
                                MethodJoinpoint thisJoinPoint,
                                Object _Jasco_this,
                                Object[] _Jasco_thisJoinPoint)
            throws Exception {
    }

    public Object around_throwing(Object exception,
                                  MethodJoinpoint thisJoinPoint,
                                  Object _Jasco_this,
                                  Object[] _Jasco_thisJoinPoint)
            throws Exception {
        // Rethrows the given exception unchanged; the cast requires it to be an Exception, so any
        // other Throwable raises ClassCastException.
        throw (Exception) exception;
    }

    public Object around_returning(Object returnValue,
                                   MethodJoinpoint thisJoinPoint,
                                   Object _Jasco_this,
                                   Object[] _Jasco_thisJoinPoint)
            throws Exception {
        // The returned value passes through as is.
        return returnValue;
    }


    @Advice(type = "isApplicable")
    public boolean isApplicable(MethodJoinpoint thisJoinPoint,
                                Dummy _Jasco_thisJoinPoint) {
        // Reads the flag on every call, so toggling isEnabled on the aspect affects the next
        // joinpoint.
        return global.isEnabled();
    }

    public static final boolean _Jasco_hasAround = true;

    public static final boolean _Jasco_hasIsApplicable = true;

    /**
     * Returns the context property table for the given advice.
     */
    public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdvice(String adviceName) {
        // A new default table is built on each call and returned for every advice name the lookup
        // below recognizes.
        return _Jasco_getHookContextPropertyForAdviceencryption_jasco_ChangeClientCommunicationAspect_ClientAround(adviceName,
                new jasco.runtime.aspect.HookContextProperty(
                        false,
                        false,
                        false,
                        true,
                        true,
                        false
                ));
    }

    /**
     * Returns the given table for the known advice names, otherwise null.
     */
    public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdviceencryption_jasco_ChangeClientCommunicationAspect_ClientAround(String adviceName, jasco.runtime.aspect.HookContextProperty defaultTable) {
        // The five names global, before, after, around and isApplicable all get the same table;
        // comparison is case-sensitive, and a null adviceName throws NullPointerException.
        if (adviceName.equals("global")) {
            return defaultTable;
        } else if (adviceName.equals("before")) {
            return defaultTable;
        } else if (adviceName.equals("after")) {
            return defaultTable;
        } else if (adviceName.equals("around")) {
            return defaultTable;
        } else if (adviceName.equals("isApplicable")) {
            return defaultTable;
        } else {
            // Any other name, for example after_returning, gets null.
            return null;
        }
    }

    /**
     * Returns an empty binding map.
     */
    public static Map _Jasco_getTriggeringBinding(MethodJoinpoint thisJoinPoint) {
        // A fresh empty Hashtable on each call, so one caller's additions never show up for
        // another.
        return new Hashtable();
    }


    public void before(MethodJoinpoint thisJoinPoint, Object _Jasco_this, Object[] _Jasco_hookParams) throws Exception {
        // The Object[] overloads ignore the hook parameters and forward to the advice bodies with
        // a null Dummy.
        before(thisJoinPoint, null);
    }

    public void after(MethodJoinpoint thisJoinPoint, Object _Jasco_this, Object[] _Jasco_hookParams) throws Exception {
        after(thisJoinPoint, null);
    }

    public Object around(MethodJoinpoint thisJoinPoint, Object _Jasco_this, Object[] _Jasco_hookParams) throws Exception {
        // Casting null to Dummy selects the three-argument around advice rather than this
        // overload, so the call does not recurse.
        return around(thisJoinPoint, _Jasco_this, (Dummy) null);
    }

    public boolean isApplicable(MethodJoinpoint thisJoinPoint, Object _Jasco_this, Object[] _Jasco_hookParams) {
        return isApplicable(thisJoinPoint, (Dummy) null);
    }

    public final Object proceed(MethodJoinpoint _Jasco_thisJoinpoint) throws Exception {
        return _Jasco_thisJoinpoint.invokeJAsCoMethod();
    }

    public final Object proceed(MethodJoinpoint _Jasco_thisJoinpoint,
                                Object calledObject, Object[] arguments) throws Exception {
        // Calls the intercepted method on the given target with the given arguments instead of the
        // joinpoint's own.
        return _Jasco_thisJoinpoint.invoke(calledObject, arguments);
    }

    public Object proceed(MethodJoinpoint _Jasco_thisJoinpoint, Object[] _Jasco_args)
            throws Exception {
        // Shallow copy: the invoked array is separate from the caller's, but its elements are the
        // same objects; an empty array invokes with no arguments.
        Object[] res = new Object[_Jasco_args.length];
        for (int i = 0; i < _Jasco_args.length; i++) {
            res[i] = _Jasco_args[i];
        }

        return _Jasco_thisJoinpoint.invoke(_Jasco_thisJoinpoint.getCalledObject(), res);
    }

    /**
     * Set together by Connect and handed out by around; as statics they outlive any single hook
     * instance.
     */
    private static Socket tcpServer;
    protected static DataOutputStream swSender;
    protected static DataInputStream srReceiver;
    /**
     * Starts false and becomes true only after the newline has been written through a called
     * object's swSender.
     */
    protected static boolean ACKSended = false;

    private static void Connect() throws NumberFormatException, UnknownHostException, IOException {
        // A literal IP needs no DNS lookup, and the port string parses to 5000; each call replaces
        // the static socket and both streams.
        tcpServer = new Socket(InetAddress.getByName("127.0.0.1"), Integer.parseInt("5000"));
        swSender = new DataOutputStream(tcpServer.getOutputStream());
        srReceiver = new DataInputStream(tcpServer.getInputStream());
    }

    public void globalPropertyChangeEvent(HookPropertyChangeEvent _Jasco_event) {
    }

}//end class
