/*
 * After each matched method, this hook writes a fixed activation message through
 * global.p.writeProfiler and never reads the call's arguments. The runtime supplies global, the
 * cutpoint name and the connector through the setters. It then invokes the three-argument before,
 * after, around and isApplicable methods, which drop the join point details and forward to advice
 * signatures taking only a null Dummy. before is empty, around proceeds unchanged and isApplicable
 * always answers true.
 */
package aspect;

import jasco.runtime.MethodJoinpoint;
import jasco.runtime.aspect.Dummy;
import jasco.runtime.aspect.annotation.AnnotationsSupported;
import jasco.runtime.connector.Connector;

@AnnotationsSupported
public class AspectProfiler_OpenProfiler implements jasco.runtime.aspect.IHook {

        protected MethodJoinpoint _Jasco_temp_thisJoinPoint;
        private String _Jasco_cutpointname;
        private Connector _Jasco_connector;
        /**
         * Computed once in the static block and handed out unchanged by _Jasco_getConstructorRep.
         */
        public static final jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRep;
        public static final jasco.runtime.aspect.ConstructorMethod[] _Jasco_constructorArgs = new jasco.runtime.aspect.ConstructorMethod[1];
                static {
                        // Has to precede the next line, which builds the cutpoint from
                        // _Jasco_constructorArgs[0]. Reversing the order would hand that builder a
                        // null entry.
                        _Jasco_constructorArgs[0] = new jasco.runtime.aspect.ConstructorMethod(null, new Class[] { }, new String[] { "args" }, true);                 
                        _Jasco_cutpointconstructorRep = _Jasco_cutpointconstructorRepInit();
                }
        /**
         * Delegates to the MixinManager singleton; NoMixinFound passes straight through to the
         * caller.
         */
        protected Object mixinOf(Object mixinobject, Class theClass)
            throws jasco.runtime.mixin.NoMixinFound {
            return jasco.runtime.mixin.MixinManager
                                .getInstance().mixinOf(mixinobject,
                                                                                theClass);
        
                }
    
        protected Object[] args;
        public static final boolean _Jasco_hasAfter = true;
        public Object _Jasco_getGlobal() {
                return global;
        }

        public void _Jasco_setGlobal(AspectProfiler global) {
                this.global = global;
        }

        /**
         * Read by after as global.p. It stays null after the no-argument constructor until
         * _Jasco_setGlobal is called, and a null value makes after throw NullPointerException.
         */
        protected AspectProfiler global;
        public AspectProfiler_OpenProfiler(AspectProfiler global)
        {
                this.global = global;
                
        }
        public AspectProfiler_OpenProfiler()
        {
                        
        }
        public jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_getConstructorRep(){
            return _Jasco_cutpointconstructorRep;
        }
        /**
         * Returns the conjunction of an args designator built from constructor entry 0 and an
         * execute designator. Each call creates new objects, though only the static block calls
         * it.
         */
        public static jasco.runtime.aspect.PCutpointConstructorApplicationDesignator _Jasco_cutpointconstructorRepInit() {
            
                {
                    jasco.runtime.aspect.PCutpointConstructorApplicationDesignator test = new jasco.runtime.aspect.PCutpointConstructorArgs(_Jasco_constructorArgs[0], 0);

                            jasco.runtime.aspect.PCutpointConstructorApplicationDesignator execute = new jasco.runtime.aspect.PCutpointConstructorExecute("0", false);

                            return new jasco.runtime.aspect.PCutpointConstructorAnd(test, execute);
        
                }
    

        }

        public void _Jasco_setCutpointName(String cutpointname) {
            _Jasco_cutpointname = cutpointname;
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

        
    
        public void before(Dummy thisJoinPoint) throws Exception {
                
            
        }
    
        
            
        /**
         * The only annotated advice here. It takes just the Dummy, so the same message is written
         * for every matched call.
         */
        @jasco.runtime.aspect.annotation.Advice(type = "after") 
        
        public void after(Dummy thisJoinPoint) throws Exception {
                
            
                global.p.writeProfiler("ACTIVATING PROFILER....");
            
        }
    
        
            
        /**
         * Resumes the matched call through invokeJAsCoMethod and returns its result.
         */
        public Object around(jasco.runtime.MethodJoinpoint thisJoinPoint, Object _Jasco_This, Dummy _Jasco_thisJoinPoint) throws Exception {
                return proceed(thisJoinPoint);
        }
    
        
            
        public void after_throwing(Object throwable, jasco.runtime.MethodJoinpoint thisJoinPoint, Object _Jasco_This, Object[] args) throws Exception {
        }
    
        
            
        public void after_returning(Object returnvalue, jasco.runtime.MethodJoinpoint thisJoinPoint, Object _Jasco_This, Object[] args) throws Exception {
        }
    
        
            
        /**
         * Rethrows what the call threw, leaving the failure unchanged.
         */
        public Object around_throwing(Object throwable, jasco.runtime.MethodJoinpoint thisJoinPoint, Object _Jasco_This, Object[] args) throws Exception {
                throw (Exception)throwable;
        }
    
        
            
        public Object around_returning(Object returnvalue, jasco.runtime.MethodJoinpoint thisJoinPoint, Object _Jasco_This, Object[] args) throws Exception {
                return returnvalue;
        }
    
        
        
        public boolean isApplicable(Dummy thisJoinPoint) {
                return true;
        }
        
                        
        /**
         * Uses one HookContextProperty with the same fixed flags as AspectProfiler_CloseProfiler
         * for every accepted advice name.
         */
        public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdvice(String name) {
            return _Jasco_getHookContextPropertyForAdviceaspect_AspectProfiler_OpenProfiler(name, new jasco.runtime.aspect.HookContextProperty(true, false, false, false, true, true));
        }

        /**
         * Accepts global, before, after, around and isApplicable by exact match and returns the
         * given context for each. Anything else gives null, and a null name throws
         * NullPointerException.
         */
        public jasco.runtime.aspect.HookContextProperty _Jasco_getHookContextPropertyForAdviceaspect_AspectProfiler_OpenProfiler(String name, jasco.runtime.aspect.HookContextProperty context) {
            if (name.equals("global"))
                return context;
            if (name.equals("before"))
                return context;
            if (name.equals("after"))
                return context;
            if (name.equals("around"))
                return context;
            if (name.equals("isApplicable"))
                return context;
            
            return null;
        }
                        
        public void before(jasco.runtime.MethodJoinpoint _Jasco_thisJoinPoint, Object _Jasco_This, Object[] args) throws Exception {
            before((Dummy) null);
        }

        /**
         * Runtime entry point that drops the join point, target and args, then runs the annotated
         * after.
         */
        public void after(jasco.runtime.MethodJoinpoint _Jasco_thisJoinPoint, Object _Jasco_This, Object[] args) throws Exception {
            after((Dummy) null);
        }

        public Object around(jasco.runtime.MethodJoinpoint _Jasco_thisJoinPoint, Object _Jasco_This, Object[] args) throws Exception {
            return around(_Jasco_thisJoinPoint, _Jasco_This, (Dummy) null);
        }

        public boolean isApplicable(jasco.runtime.MethodJoinpoint _Jasco_thisJoinPoint, Object _Jasco_This, Object[] args) {
            return isApplicable((Dummy) null);
        }
        
        public final Object proceed(jasco.runtime.MethodJoinpoint dispatch) throws Exception {
            return dispatch.invokeJAsCoMethod();
        }

        public final Object proceed(jasco.runtime.MethodJoinpoint dispatch, Object calledobject, Object[] args) throws Exception {
        return dispatch.invoke(calledobject, args);
        }

        /**
         * Copies args into a new array of equal length and invokes the join point's called object
         * with that copy. Empty args give a call with no arguments, and null args fails at
         * args.length.
         */
        public Object proceed(jasco.runtime.MethodJoinpoint dispatch, Object[] args) throws Exception
        {
                
                
                Object[] _Jasco_params = new Object[args.length];
                
                
                
                for (int i = 0; i < args.length; ++i)
                        _Jasco_params[i] = args[i];
                
                return dispatch.invoke(dispatch.getCalledObject(), _Jasco_params);
        }
        public void globalPropertyChangeEvent(jasco.runtime.aspect.HookPropertyChangeEvent propertyChangeEvent) {
                
        }
        
        /**
         * Hands back a fresh, empty Hashtable on each call.
         */
        public static java.util.Map _Jasco_getTriggeringBinding(jasco.runtime.MethodJoinpoint thisJoinPoint)
                {
                    
                    
                        
                    return new java.util.Hashtable();
                }
    }
