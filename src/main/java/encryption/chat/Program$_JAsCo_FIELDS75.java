/*
 * Sets up a static JascoMethod describing Program.getSrReceiver with a single callback object.
 * When the class loads, it passes this class's loader to init, which also records no argument
 * types and no exception types.
 */
package encryption.chat;

import jasco.runtime.JAsCoBeanCallback;
import jasco.runtime.JascoMethod;
import jasco.runtime.NoAspects;

import javassist.runtime.DotClass;

public class Program$_JAsCo_FIELDS75
    implements NoAspects
{

    public Program$_JAsCo_FIELDS75()
    {
    }

    public static void init(ClassLoader classloader)
    {
        // Length zero because the ID's descriptor "()" lists no parameters.
        String types[] = new String[0];
        _Jasco_JascoMethod13.setFormalArgumentTypes(types);
        types = new String[0];
        _Jasco_JascoMethod13.setExceptionTypes(types);
        _Jasco_JascoMethod13.initClassLoader(classloader);
    }

    private static final JAsCoBeanCallback _JAsCo_INSTANCE = new Program$_JAsCo_CallbackClass75();
    public static final String _Jasco_JascoMethod13ID = "java.io.DataInputStream encryption.chat.Program.getSrReceiver()Ljava/io/DataInputStream;";
    public static final JascoMethod _Jasco_JascoMethod13 = new JascoMethod(_Jasco_JascoMethod13ID, "getSrReceiver", "encryption.chat.Program", 13, _JAsCo_INSTANCE, 1, true);

    static 
    {
        Class fieldsClass;
        try
        {
            fieldsClass = Class.forName("encryption.chat.Program$_JAsCo_FIELDS75");
        }
        catch(ClassNotFoundException e)
        {
            // The checked ClassNotFoundException cannot leave a static initializer, so it becomes
            // the unchecked throwable that DotClass.fail returns.
            throw DotClass.fail(e);
        }
        init(fieldsClass.getClassLoader());
    }
}
