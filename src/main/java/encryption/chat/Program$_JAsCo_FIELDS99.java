/*
 * Keeps one JascoMethod descriptor for Program.getSrReceiver, paired with a shared
 * Program$_JAsCo_CallbackClass99 instance, and completes it while the class loads. The callback
 * and descriptor come from field initializers, which precede the static block, so init never sees
 * a missing descriptor. The static block resolves this class by name to obtain its class loader,
 * then init attaches that loader.
 */
package encryption.chat;

import jasco.runtime.JAsCoBeanCallback;
import jasco.runtime.JascoMethod;
import jasco.runtime.NoAspects;

import javassist.runtime.DotClass;

public class Program$_JAsCo_FIELDS99 implements NoAspects {

    // Make the JAsCoBeanCallback instance available
    private static final JAsCoBeanCallback INSTANCE = new Program$_JAsCo_CallbackClass99();
    // JascoMethods associated with the method and the callbackclass.

    // [methodId #13] for method:
    // -> java.io.DataInputStream encryption.chat.Program.getSrReceiver()Ljava/io/DataInputStream;
    public static final String _Jasco_JascoMethod13ID = "java.io.DataInputStream encryption.chat.Program.getSrReceiver()Ljava/io/DataInputStream;";
    public static final JascoMethod _Jasco_JascoMethod13 = new JascoMethod(Program$_JAsCo_FIELDS99._Jasco_JascoMethod13ID, "getSrReceiver", "encryption.chat.Program", 13, Program$_JAsCo_FIELDS99.INSTANCE, 1, true);

    // Static initializer
    static {
        // Initialize the JascoMethods with this class's class loader.

        Class tmpClass;
        try {
            // The lookup targets this same class, so a ClassNotFoundException becomes the error
            // from DotClass.fail and class loading stops.
            tmpClass = Class.forName("encryption.chat.Program$_JAsCo_FIELDS99");
        } catch (ClassNotFoundException e) {
            throw DotClass.fail(e);
        }
        Program$_JAsCo_FIELDS99.init(tmpClass.getClassLoader());


    }

    public static void init(java.lang.ClassLoader parentClassLoader) {

        // Initialize JascoMethod [13].

        String[] tmpFormals = new String[0];

        // Empty formal and exception lists describe getSrReceiver's parameterless, non-throwing
        // signature.
        Program$_JAsCo_FIELDS99._Jasco_JascoMethod13.setFormalArgumentTypes(tmpFormals);

        String[] tmpExceptions = new String[0];

        Program$_JAsCo_FIELDS99._Jasco_JascoMethod13.setExceptionTypes(tmpExceptions);

        Program$_JAsCo_FIELDS99._Jasco_JascoMethod13.initClassLoader(parentClassLoader);

    }
}
