/*
 * Holds static JascoMethod descriptions of two Program getters, getSrReceiver and getSwSender,
 * which share one callback object. When the class loads, the static block looks up the loader of
 * this class, and init gives each description that loader plus empty argument and exception type
 * lists.
 */
package encryption.chat;

import jasco.runtime.JAsCoBeanCallback;
import jasco.runtime.JascoMethod;
import jasco.runtime.NoAspects;

import javassist.runtime.DotClass;

public class Program$_JAsCo_FIELDS27
    implements NoAspects
{

    public Program$_JAsCo_FIELDS27()
    {
    }

    public static void init(ClassLoader classloader)
    {
        // Length zero matches the "()" in each ID descriptor: neither getter takes parameters.
        String types[] = new String[0];
        _Jasco_JascoMethod13.setFormalArgumentTypes(types);
        types = new String[0];
        _Jasco_JascoMethod13.setExceptionTypes(types);
        _Jasco_JascoMethod13.initClassLoader(classloader);
        types = new String[0];
        _Jasco_JascoMethod11.setFormalArgumentTypes(types);
        types = new String[0];
        _Jasco_JascoMethod11.setExceptionTypes(types);
        _Jasco_JascoMethod11.initClassLoader(classloader);
    }

    /**
     * Declared before both JascoMethod fields so it is non-null when their constructors receive
     * it.
     */
    private static final JAsCoBeanCallback _JAsCo_INSTANCE = new Program$_JAsCo_CallbackClass27();
    public static final String _Jasco_JascoMethod13ID = "java.io.DataInputStream encryption.chat.Program.getSrReceiver()Ljava/io/DataInputStream;";
    public static final JascoMethod _Jasco_JascoMethod13 = new JascoMethod(_Jasco_JascoMethod13ID, "getSrReceiver", "encryption.chat.Program", 13, _JAsCo_INSTANCE, 1, true);
    /**
     * The JascoMethod below takes this ID string as its first argument.
     */
    public static final String _Jasco_JascoMethod11ID = "java.io.DataOutputStream encryption.chat.Program.getSwSender()Ljava/io/DataOutputStream;";
    public static final JascoMethod _Jasco_JascoMethod11 = new JascoMethod(_Jasco_JascoMethod11ID, "getSwSender", "encryption.chat.Program", 11, _JAsCo_INSTANCE, 1, true);

    static 
    {
        Class fieldsClass;
        try
        {
            // Inside this class's own static initializer, forName returns the class already being
            // initialized without running this block again.
            fieldsClass = Class.forName("encryption.chat.Program$_JAsCo_FIELDS27");
        }
        catch(ClassNotFoundException e)
        {
            throw DotClass.fail(e);
        }
        init(fieldsClass.getClassLoader());
    }
}
