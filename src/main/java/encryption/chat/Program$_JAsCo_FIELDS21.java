/*
 * Builds a static description of Program.getSwSender as a JascoMethod tied to one callback object,
 * then completes it at class load by passing this class's own loader to init, which records no
 * parameter types and no exception types.
 */
package encryption.chat;

import jasco.runtime.JAsCoBeanCallback;
import jasco.runtime.JascoMethod;
import jasco.runtime.NoAspects;

import javassist.runtime.DotClass;

public class Program$_JAsCo_FIELDS21
    implements NoAspects
{

    public Program$_JAsCo_FIELDS21()
    {
    }

    public static void init(ClassLoader classloader)
    {
        String types[] = new String[0];
        // Empty because the ID's descriptor has "()", meaning zero parameters.
        _Jasco_JascoMethod11.setFormalArgumentTypes(types);
        types = new String[0];
        _Jasco_JascoMethod11.setExceptionTypes(types);
        _Jasco_JascoMethod11.initClassLoader(classloader);
    }

    private static final JAsCoBeanCallback _JAsCo_INSTANCE = new Program$_JAsCo_CallbackClass21();
    public static final String _Jasco_JascoMethod11ID = "java.io.DataOutputStream encryption.chat.Program.getSwSender()Ljava/io/DataOutputStream;";
    public static final JascoMethod _Jasco_JascoMethod11 = new JascoMethod(_Jasco_JascoMethod11ID, "getSwSender", "encryption.chat.Program", 11, _JAsCo_INSTANCE, 1, true);

    /**
     * Runs after the field initializers above, so init never sees a null JascoMethod.
     */
    static 
    {
        Class fieldsClass;
        try
        {
            fieldsClass = Class.forName("encryption.chat.Program$_JAsCo_FIELDS21");
        }
        catch(ClassNotFoundException e)
        {
            throw DotClass.fail(e);
        }
        init(fieldsClass.getClassLoader());
    }
}
