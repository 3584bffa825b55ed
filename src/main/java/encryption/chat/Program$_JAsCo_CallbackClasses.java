/*
 * Declares fifteen package-private classes, each implementing jasco.runtime.JAsCoBeanCallback with
 * an empty body and no state of its own. A class with an empty body compiles only while that
 * interface leaves no abstract method to implement. Being package-private, they are visible only
 * inside encryption.chat.
 */
package encryption.chat;

// The callbacks that the Program$_JAsCo_FIELDSn classes create, one for each.
class Program$_JAsCo_CallbackClass9 implements jasco.runtime.JAsCoBeanCallback {}
/**
 * Each declaration differs only in its name, so instances can be told apart only by their class.
 */
class Program$_JAsCo_CallbackClass21 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass27 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass33 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass39 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass45 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass51 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass57 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass63 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass69 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass75 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass81 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass87 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass93 implements jasco.runtime.JAsCoBeanCallback {}
class Program$_JAsCo_CallbackClass99 implements jasco.runtime.JAsCoBeanCallback {}
