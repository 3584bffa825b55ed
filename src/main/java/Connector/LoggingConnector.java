/*
 * Holds a single shared connector that ties one logging hook to a method signature pattern for
 * methods named addInt. load records the directory, calls initAspects to rebuild the cutpoint
 * state, registers the connector with ConnectorRegistry and broadcasts an event to the hook
 * elements. At each joinpoint, findCutpointForMethod returns nothing when the connector is
 * disabled or the object is not adapted. Otherwise it tests every HookElement against the
 * signature table at the same index, reorders each match and passes the list through the
 * combination strategies. The cutpoints and methodHashtableVector vectors are parallel and must
 * always grow and shrink together.
 */
package Connector;

import aspects.LoggingAspect;
import aspects.LoggingAspect_LoggingHook;

import jasco.runtime.ConnectorPersistance;
import jasco.runtime.ConnectorRegistry;
import jasco.runtime.MethodJoinpoint;
import jasco.runtime.aspect.HookPropertyChangeEvent;
import jasco.runtime.connector.CombinationStrategy;
import jasco.runtime.connector.CombinedMethodSignature;
import jasco.runtime.connector.Connector;
import jasco.runtime.connector.CutpointExecutionElement;
import jasco.runtime.connector.HookElement;
import jasco.runtime.connector.HookList;
import jasco.runtime.connector.MethodSignature;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class LoggingConnector implements Connector {

    /**
     * One CombinedMethodSignature per cutpoint, appended by initAspects in the same order as
     * cutpoints.
     */
    private Vector methods                   = new Vector(); 
    private Vector combinationStrategies     = new Vector(); //vector of CombinationStrategy
    /**
     * Objects checked by findCutpointForMethod only while adaptOnClasses() is false; removeElement
     * drops just the first equal entry when duplicates exist.
     */
    private Vector instances                 = new Vector();

    /**
     * Created before the static block runs, so hook1 already exists when the block names its
     * cutpoint.
     */
    private static LoggingConnector myinstance = new LoggingConnector();

    private boolean isClassAdapter           = true;
    private boolean isEnabled                = true;
    private boolean doNotCache               = false;

    // Cutpoints related information
    /*
     * cutpoints are my HookElements
     * methodHashtables are vector of hashtables of cutpoint signatures
     */
    private Vector cutpoints                 = new Vector(); //Hookelements
    /**
     * Entry i holds the signature Hashtable for the HookElement at index i of cutpoints.
     */
    private Vector methodHashtableVector   = new Vector(); //Vector with Hashtables of MethodSignatures 

    
    // Connector-specific configuration details
    private String filename;
    private int priority;

    // Hooks
    public final LoggingAspect LoggingAspect = new LoggingAspect();
    public final LoggingAspect_LoggingHook hook1 = new LoggingAspect_LoggingHook(LoggingAspect);

    // HookElements
    private HookElement hook1_cutpoint = new HookElement(hook1,new CutpointExecutionElement(false,10000),new CutpointExecutionElement(false,10000),new CutpointExecutionElement(true,10000), "hook1");


    static {
        // The name matches the label given to hook1_cutpoint, so the hook and its element share
        // one cutpoint name.
        myinstance.hook1._Jasco_setCutpointName("hook1");
    }

    /**
     * Strategies are applied by verifyCombinations in the order they are added here.
     */
    private static void addCombinationStrategy(CombinationStrategy inhi) {
        myinstance.combinationStrategies.addElement(inhi);
    }
    public void addInstance(Object instance) {
        instances.addElement(instance);
    }
    public void removeInstance(Object instance) {
        instances.removeElement(instance);
    }

    /**
     * @return the unique instance of this connector.
     */
    public static LoggingConnector getConnector() {
        return myinstance;
    }

    public boolean adaptOnClasses() {
        return this.isClassAdapter;
    }

    public String getName () {
        return "LoggingConnector";
    }

    public void setAdaptOnClasses(boolean isClassAdapter) {
        setAdaptOnClassesImpl(isClassAdapter);
        // Applies the change, then persists the whole connector; setAdaptOnClassesImpl alone
        // changes state without saving.
        ConnectorPersistance.saveConnector(this);
    }
    
    public void setAdaptOnClassesImpl(boolean isClassAdapter) {
        this.isClassAdapter = isClassAdapter;
        // Every registered HookElement receives the new value through firePropertyChangeEvent.
        this.firePropertyChangeEvent(new HookPropertyChangeEvent(1, new Boolean(isClassAdapter)));
    } 

    public Enumeration getMethods() {
        return methods.elements();
    }

    public Hashtable getMethodHashtable(int i) {
        return (Hashtable)methodHashtableVector.elementAt(i);
    }

    public Hashtable getMethodHashtable(HookElement obj) {
        // find out the index of the cutpoint in a vector of cutpoints.
        int index = cutpoints.indexOf(obj);
        // If obj is not in cutpoints, indexOf gives -1 and elementAt throws
        // ArrayIndexOutOfBoundsException.
        return (Hashtable)methodHashtableVector.elementAt(index);
    }

    public int indexOf(HookElement obj) {
        return cutpoints.indexOf(obj);
    }

    public void setEnabled(boolean isEnabled) {
        setEnabledImpl(isEnabled);
        // As with setAdaptOnClasses, state and event come first and saving comes last.
        ConnectorPersistance.saveConnector(this);
    }
    
    public void setEnabledImpl(boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.firePropertyChangeEvent(new HookPropertyChangeEvent(2, new Boolean(isEnabled)));
    } 

    public void firePropertyChangeEvent(HookPropertyChangeEvent evt) {
        Enumeration e = getCutpoints();
        while (e.hasMoreElements())
            ((HookElement)e.nextElement()).globalPropertyChangeEvent(evt);
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean doNotCache() {
        return this.doNotCache;
    }

    public void setDoNotCache(boolean doNotCache) {
        // Unlike the other flags, this neither fires an event nor persists.
        this.doNotCache = doNotCache;
    }

    // returns the HookElements
    public Enumeration getCutpoints() {
        return cutpoints.elements();
    }

    public Enumeration getCombinationStrategies() {
        return combinationStrategies.elements();
    }

    public Enumeration getHooks() {
        return getCutpoints();
    }

    public Enumeration getInstances() {
        return instances.elements();
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        // The registry is asked to reorder after every priority change, even if the value is the
        // same; filename and priority are not saved here.
        ConnectorRegistry.reOrderConnectors();
    }

    /*
     * Aspects
     */

    public final LoggingAspect_LoggingHook hook1() {
        return this.hook1;
    }

    public Vector findCutpointForMethod(Object obj, MethodJoinpoint stjp, int order, boolean staticJoinpointShadow) {

        // Prepare answer.
        Vector result = new Vector();

        // short-circuit verification, if the connector is disabled.
        if (!isEnabled())
            return result;

        // if the connector is an object-adapter short-circuit match 
        // if object is not found in list of adapted objects.
        if (!adaptOnClasses() && obj != null && !instances.contains(obj))
            return result;

        // An index is used instead of an Enumeration so that getMethodHashtable(i) pairs each
        // cutpoint with its own signature table.
        for (int i = 0; i < cutpoints.size(); i++) {

            HookElement element = (HookElement)cutpoints.elementAt(i);

            if (element.isApplicable(getMethodHashtable(i),stjp,staticJoinpointShadow)) {
                // The element returned for the given order is added to the result; the stored
                // element in cutpoints is not replaced.
                HookElement newElement = element.transformOrder(order);
                result.addElement(newElement);
            }
        }

        // verify the combinations to resolve which crosscutting elements should be returned.
        HookList pr = verifyCombinations(new HookList(result));

        // An empty result is still sent through the strategies, which receive an empty HookList.
        return pr.getCutpointElements();
    }

    protected static void initAspects() {

        // Clearing first makes a repeated load rebuild the state instead of appending a second
        // copy of hook1_cutpoint and its table.
        myinstance.methods.clear();
        myinstance.combinationStrategies.clear();
        myinstance.cutpoints.clear();
        myinstance.methodHashtableVector.clear();
        myinstance.hook1._Jasco_setConnector(myinstance);
        Hashtable methodHashtable;


        methodHashtable = new Hashtable();
        Vector $msList = new Vector();
        $msList.add(MethodSignature.build("*", "*", "addInt", new String[]{"*"}, new String[]{}, 0));
        CombinedMethodSignature $cms = new CombinedMethodSignature($msList);
        // The table has a single key, "0", that holds the combined signature for this hook.
        methodHashtable.put("0",$cms);

        // These three appends must stay together so that index 0 of cutpoints,
        // methodHashtableVector and methods refers to the same hook.
        myinstance.cutpoints.addElement(myinstance.hook1_cutpoint);
        myinstance.methodHashtableVector.addElement(methodHashtable);
        myinstance.methods.addElement($cms);

    }
    
  

    public static void load(String directory) {
        // Locking the singleton keeps a second load from interleaving with the clearing and
        // rebuilding in initAspects.
        synchronized (myinstance) {
            getConnector().setFilename(directory);
            initAspects();
            ConnectorRegistry.registerConnector(myinstance);
            // Hook elements are told only after registration, so they see a fully rebuilt
            // connector.
            myinstance.firePropertyChangeEvent(new HookPropertyChangeEvent(3));
        }
    }
    
    protected HookList verifyCombinations(HookList h) {
    
        HookList pr = h;
        // Each strategy filters the output of the previous one; with no strategies the input list
        // comes back unchanged.
        for (Enumeration e = combinationStrategies.elements(); e.hasMoreElements();) {
            CombinationStrategy i = (CombinationStrategy)e.nextElement();
            pr = i.validateCombinations(pr);
        }
        return pr;
    }
}
