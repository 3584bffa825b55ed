/*
 * Connects four hooks of the DrawConsole aspect, the fields i, d, m and s, each to a single
 * method, through one connector object held in myinstance. load runs initAspects, which clears the
 * connector and appends each hook with a hashtable of its one signature at matching indices. It
 * then registers the connector and sends every hook an event with code 3. findCutpointForMethod
 * uses those indices to test each hook against the current joinpoint. It returns the matching
 * hooks, filtered through any combination strategies. The enable and class-adaptation setters tell
 * every hook through firePropertyChangeEvent, and their non-Impl forms also save the connector.
 */
package Connector;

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

/**
 * Singleton connector that binds four hooks of aspect.DrawConsole, named i, d, m and s, after
 * Shapes.insert, Shapes.delete, Shape.moveShape and Shape.scaleShape. All state lives on
 * myinstance.
 */
public class ConnectorDrawConsole implements Connector {

	/**
	 * Gets one single-signature CombinedMethodSignature per hook, in the order initAspects appends
	 * them.
	 */
	private Vector methods = new Vector();
	/**
	 * Applied by verifyCombinations; reset to empty whenever initAspects runs.
	 */
	private Vector combinationStrategies = new Vector();
	private Vector instances = new Vector(); // Instances where this connector is performed.
	private static ConnectorDrawConsole myinstance = new ConnectorDrawConsole(); // Only one instance of this connector
	/**
	 * While true, instances plays no part in matching.
	 */
	private boolean isClassAdapter = true;
	private boolean isEnabled = true;
	/**
	 * Changed only by setDoNotCache, which does not notify hooks.
	 */
	private boolean doNotCache = false;
	/**
	 * A hook's position here is also its position in methodHashtableVector and methods.
	 */
	private Vector cutpoints = new Vector();
	// Runs parallel to cutpoints: the hashtable at index i holds the signatures for the cutpoint at index i.
	private Vector methodHashtableVector = new Vector();
	/**
	 * Stored by load and returned by getFilename; not otherwise used here.
	 */
	private String filename;
	/**
	 * Defaults to 0.
	 */
	private int priority;


	/* ********* Instances of the aspects ********* */
	public final aspect.DrawConsole DrawConsole = new aspect.DrawConsole();
	/* ******************************************** */

	public final aspect.DrawConsole_InsertConsole i = 
		new aspect.DrawConsole_InsertConsole(DrawConsole);
	/**
	 * All four hooks wrap the same DrawConsole object declared above them.
	 */
	public final aspect.DrawConsole_DeleteConsole d = 
		new aspect.DrawConsole_DeleteConsole(DrawConsole);
	/**
	 * Field order matters: m must be initialized before m_cutpoint reads it.
	 */
	public final aspect.DrawConsole_MoveConsole m = 
		new aspect.DrawConsole_MoveConsole(DrawConsole);
	/**
	 * s is declared above s_cutpoint so it is non-null when that HookElement is built.
	 */
	public final aspect.DrawConsole_ScaleConsole s = 
		new aspect.DrawConsole_ScaleConsole(DrawConsole);

	/* ********************** Cutpoint objects with there properties  ************************ */
	private HookElement i_cutpoint = new HookElement(i, 
			 new CutpointExecutionElement(false, 0),
			 new CutpointExecutionElement(true, 0),
			 new CutpointExecutionElement(false, 0), 
			 "i");
	/**
	 * All four hooks share one flag pattern, with only the middle flag true; the int (here 1) must
	 * equal the index assigned by initAspects.
	 */
	private HookElement d_cutpoint = new HookElement(d, 
			 new CutpointExecutionElement(false, 1),
			 new CutpointExecutionElement(true, 1),
			 new CutpointExecutionElement(false, 1), 
			 "d");
	/**
	 * Index 2 corresponds to the moveShape block in initAspects.
	 */
	private HookElement m_cutpoint = new HookElement(m, 
			 new CutpointExecutionElement(false, 2),
			 new CutpointExecutionElement(true, 2),
			 new CutpointExecutionElement(false, 2), 
			 "m");
	/**
	 * Index 3 corresponds to the scaleShape block, the last one appended.
	 */
	private HookElement s_cutpoint = new HookElement(s, 
			 new CutpointExecutionElement(false, 3),
			 new CutpointExecutionElement(true, 3),
			 new CutpointExecutionElement(false, 3), 
			 "s");
	
	/* ***********************************************************************************	  */
	

	static {
		 // Each name must match the string given to the corresponding HookElement.
		 myinstance.i._Jasco_setCutpointName("i");
		
		 // The name passed here must equal the last argument of d_cutpoint.
		 myinstance.d._Jasco_setCutpointName("d");
		
		 myinstance.m._Jasco_setCutpointName("m");
		
		 // The block runs once per class load; load does not repeat it.
		 myinstance.s._Jasco_setCutpointName("s");
	}

	/**
	 * initAspects clears this list, so a strategy must be added after load for it to take effect.
	 */
	private static void addCombinationStrategy(CombinationStrategy cs) {
		myinstance.combinationStrategies.addElement(cs);
	}

	// ###################################################################################################################
	//
	// Methods implementing the connector interface
	//
	// ###################################################################################################################

	public void addInstance(Object instance) {
		// Appends without checking, so duplicates accumulate.
		instances.addElement(instance);
	}

	public void removeInstance(Object instance) {
		// Removes the first equal entry only.
		instances.removeElement(instance);
	}

	static public ConnectorDrawConsole getConnector() {
		// The single connector created during class initialization.
		return myinstance;
	}

	public boolean adaptOnClasses() {
		return isClassAdapter;
	}

	public String getName() {
		return "ConnectorDrawConsole";
	}

	public void setAdaptOnClasses(boolean adcl) {
		setAdaptOnClassesImpl(adcl);
		// Notifies the hooks through the Impl method, then saves the connector.
		ConnectorPersistance.saveConnector(this);
	}

	public void setAdaptOnClassesImpl(boolean adcl) {
		isClassAdapter = adcl;
		// Event code 1 carries the new adapt-on-classes value.
		firePropertyChangeEvent(new HookPropertyChangeEvent(
				1,
				new Boolean(adcl)));
	}

	public Enumeration getMethods() {
		return methods.elements();
	}

	public Hashtable getMethodHashtable(int elementIndex) {
		// With the four hooks added, valid indices are 0 to 3; 4 makes Vector.elementAt throw.
		return (Hashtable) methodHashtableVector.elementAt(elementIndex);
	}

	public Hashtable getMethodHashtable(HookElement fce) {
		// A HookElement not in cutpoints gives -1, and elementAt then throws.
		int index = cutpoints.indexOf(fce);
		return (Hashtable) methodHashtableVector.elementAt(index);
	}

	public int indexOf(HookElement fce) {
		return cutpoints.indexOf(fce);
	}

	public void setEnabled(boolean en) {
		setEnabledImpl(en);
		// Unlike setEnabledImpl, this also calls ConnectorPersistance.saveConnector.
		ConnectorPersistance.saveConnector(this);
	}

	public void setEnabledImpl(boolean en) {
		isEnabled = en;
		// Code 2 tells every hook the new enabled value.
		firePropertyChangeEvent(new HookPropertyChangeEvent(
				2, new Boolean(en)));
	}

	public void firePropertyChangeEvent(HookPropertyChangeEvent e) {
		// Only the hooks currently in cutpoints are notified.
		Enumeration fces = getCutpoints();
		while (fces.hasMoreElements()) {
			HookElement el = (HookElement) fces.nextElement();
			el.globalPropertyChangeEvent(e);
		}
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public boolean doNotCache() {
		return doNotCache;
	}

	public void setDoNotCache(boolean dnc) {
		doNotCache = dnc;
	}

	public Enumeration getCutpoints() {
		return cutpoints.elements();
	}

	public Enumeration getCombinationStrategies() {
		return combinationStrategies.elements();
	}



	public Enumeration getHooks() {
		// Same result as getCutpoints.
		return getCutpoints();
	}

	public Enumeration getInstances() {
		return instances.elements();
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String fileName) {
		filename = fileName;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int prio) {
		priority = prio;
		// reOrderConnectors runs after the field is updated, so it reads the new priority.
		ConnectorRegistry.reOrderConnectors();
	}

	/**
	 * Returns the field i itself; the loop variable i in findCutpointForMethod is a separate int.
	 */
	public final aspect.DrawConsole_InsertConsole i() {
		return i;
	}

	public final aspect.DrawConsole_DeleteConsole d() {
		return d;
	}

	public final aspect.DrawConsole_MoveConsole m() {
		return m;
	}

	public final aspect.DrawConsole_ScaleConsole s() {
		return s;
	}

	// ###################################################################################################################
	//
	// Decision method
	//
	// ###################################################################################################################

	public Vector findCutpointForMethod(Object calleeInstance,
			MethodJoinpoint mjp, int type, boolean isJP) {
		HookList hl;
		// Early exits return this vector empty, never null.
		Vector hlCutpoints = new Vector();

		// A disabled connector matches nothing and returns an empty vector, not null.
		if (!this.isEnabled()) {
			return hlCutpoints;
		}
		//  Skip the test if we do adapt on classes.
		if (!adaptOnClasses()) {
			// Now check if this instance is enabled for this connector
			if (calleeInstance != null) {
				// Checked only when adaptation is per instance and the callee is non-null; a null
				// callee goes straight to matching.
				if (!instances.contains(calleeInstance)) {
					// There was no instance found to weave....
					return hlCutpoints;
				}
			}
		}
		// Now we will check the specific cutpoint properties.
		HookElement cutpoint;
		// This int i shadows the hook field i, so inside the loop i means the index, not the hook.
		for (int i = 0; i < cutpoints.size(); i++) {
			cutpoint = (HookElement) cutpoints.elementAt(i);

			// getMethodHashtable(i) returns the hashtable appended beside this hook; e.g. at i = 1
			// it is the one holding Shapes.delete.
			if (cutpoint.isApplicable(getMethodHashtable(i), mjp, isJP)) {
				// transformOrder(type) decides what is stored for this joinpoint type.
				hlCutpoints.addElement(cutpoint.transformOrder(type));
			}
		}

		hl = new HookList(hlCutpoints);
		// Strategies may change the list, so the vector is read back from the returned HookList.
		hl = verifyCombinations(hl);
		hlCutpoints = hl.getCutpointElements();
		return hlCutpoints;
	}

	// ###################################################################################################################
	//
	// Init method
	//
	// ###################################################################################################################

	protected static void initAspects() {
		// Rebuilds all cutpoints from scratch, so calling it again does not duplicate entries.
		Vector ms;
		CombinedMethodSignature cms;
		Hashtable mh; 

		//  Clear previous entries: create an empty connector.
		myinstance.methods.clear();
		// Drops any strategies added before this call.
		myinstance.combinationStrategies.clear();
		
		myinstance.cutpoints.clear();
		// The two parallel vectors are cleared together so they stay the same length.
		myinstance.methodHashtableVector.clear();
		
		// Every hook must know its connector before load registers the connector.
		myinstance.i._Jasco_setConnector(myinstance);
		// Each hook's connector is set before the hook is appended and before load registers the
		// connector.
		myinstance.d._Jasco_setConnector(myinstance);
		myinstance.m._Jasco_setConnector(myinstance);
		myinstance.s._Jasco_setConnector(myinstance);
		// The order of the blocks below fixes each cutpoint's index in cutpoints and
		// methodHashtableVector, and must match the int given to its CutpointExecutionElements.
		mh = new Hashtable();
		ms = new Vector();
		// Only insert with parameters (ralvaNia.Shape, java.lang.String) matches hook i.
		ms.add(MethodSignature.build("void", "ralvaNia.Shapes", "insert", new String[]{"ralvaNia.Shape", "java.lang.String"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		myinstance.cutpoints.addElement(
				myinstance.i_cutpoint);
		// The hashtable takes index 0, beside i_cutpoint.
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
		mh = new Hashtable();
		ms = new Vector();
		// d gets only the delete signature, so each hook here matches exactly one method.
		ms.add(MethodSignature.build("void", "ralvaNia.Shapes", "delete", new String[]{"ralvaNia.Shape", "java.lang.String"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		myinstance.cutpoints.addElement(
				myinstance.d_cutpoint);
		// Index 1 in both vectors, matching the 1 in d_cutpoint.
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
		mh = new Hashtable();
		ms = new Vector();
		// The third parameter type is ralvaNia.PointA, so a moveShape with other parameters does
		// not match.
		ms.add(MethodSignature.build("void", "ralvaNia.Shape", "moveShape", new String[]{"ralvaNia.Shape", "java.lang.String", "ralvaNia.PointA"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		myinstance.cutpoints.addElement(
				myinstance.m_cutpoint);
		// Index 2, paired with m_cutpoint.
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
		mh = new Hashtable();
		ms = new Vector();
		// The scaleShape signature takes a java.util.Map as its third parameter.
		ms.add(MethodSignature.build("void", "ralvaNia.Shape", "scaleShape", new String[]{"ralvaNia.Shape", "java.lang.String", "java.util.Map"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		myinstance.cutpoints.addElement(
				myinstance.s_cutpoint);
		// Index 3; after this, cutpoints holds [i_cutpoint, d_cutpoint, m_cutpoint, s_cutpoint].
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
	}

	static public void load(String fileName) {
		// One load at a time, so clears and appends from different callers never interleave.
		synchronized (myinstance) {
			getConnector().setFilename(fileName);
			// Init the aspects.
			initAspects();
			// Registers only after initAspects, so the registry always receives all four hooks.
			ConnectorRegistry.registerConnector(myinstance);
			// Fired after initAspects so that it reaches every hook in cutpoints.
			myinstance.firePropertyChangeEvent(new HookPropertyChangeEvent(3));
		}
	}

	protected HookList verifyCombinations(HookList hl) {
		// Strategies run in insertion order, each on the prior result; with an empty list, hl
		// comes back unchanged.
		Enumeration com = combinationStrategies.elements();
		while (com.hasMoreElements()) {
			CombinationStrategy cs = (CombinationStrategy) com.nextElement();
			hl = cs.validateCombinations(hl);
		}
		return hl;
	}
}
