/*
 * Ties four hook fields of one aspect.DrawCanvas instance to shape operations in the ralvaNia
 * package, one cutpoint per method: Shapes.insert, Shapes.delete, Shape.moveShape and
 * Shape.scaleShape. All state sits on a single static connector object. load() must run before
 * use; it calls initAspects to rebuild the cutpoint list together with its index-aligned method
 * tables, registers the connector and notifies each cutpoint. For every joinpoint
 * findCutpointForMethod then filters on the enabled flag and, when adapting per instance, on the
 * instance list, collects each cutpoint whose table applies and lets the combination strategies
 * rework the result.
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

public class ConnectorDrawCanvas implements Connector {

	private Vector methods = new Vector();
	private Vector combinationStrategies = new Vector();
	private Vector instances = new Vector(); // Instances where this connector is performed.
	/**
	 * Because static initializers run top to bottom, this instance and the aspect, four hooks and
	 * four HookElements its constructor creates all exist before the static block below uses them.
	 */
	private static ConnectorDrawCanvas myinstance = new ConnectorDrawCanvas(); // Only one instance of this connector
	private boolean isClassAdapter = true;
	private boolean isEnabled = true;
	private boolean doNotCache = false;
	/**
	 * Position matters: after initAspects it holds i_cutpoint, d_cutpoint, m_cutpoint and
	 * s_cutpoint at indices 0 to 3, matching the method tables at the same positions in
	 * methodHashtableVector.
	 */
	private Vector cutpoints = new Vector();
	private Vector methodHashtableVector = new Vector();
	private String filename;
	private int priority;


	/* ********* Instances of the aspects ********* */
	public final aspect.DrawCanvas DrawCanvas = new aspect.DrawCanvas();
	/* ******************************************** */

	public final aspect.DrawCanvas_InsertCanvas i = 
		new aspect.DrawCanvas_InsertCanvas(DrawCanvas);
	public final aspect.DrawCanvas_DeleteCanvas d = 
		new aspect.DrawCanvas_DeleteCanvas(DrawCanvas);
	public final aspect.DrawCanvas_MoveCanvas m = 
		new aspect.DrawCanvas_MoveCanvas(DrawCanvas);
	public final aspect.DrawCanvas_ScaleCanvas s = 
		new aspect.DrawCanvas_ScaleCanvas(DrawCanvas);

	/* ********************** Cutpoint objects with there properties  ************************ */
	private HookElement i_cutpoint = new HookElement(i, 
			 new CutpointExecutionElement(false, 0),
			 new CutpointExecutionElement(true, 0),
			 new CutpointExecutionElement(false, 0), 
			 "i");
	private HookElement d_cutpoint = new HookElement(d, 
			 new CutpointExecutionElement(false, 1),
			 new CutpointExecutionElement(true, 1),
			 new CutpointExecutionElement(false, 1), 
			 "d");
	private HookElement m_cutpoint = new HookElement(m, 
			 new CutpointExecutionElement(true, 2),
			 new CutpointExecutionElement(true, 2),
			 new CutpointExecutionElement(false, 2), 
			 "m");
	private HookElement s_cutpoint = new HookElement(s, 
			 new CutpointExecutionElement(true, 3),
			 new CutpointExecutionElement(true, 3),
			 new CutpointExecutionElement(false, 3), 
			 "s");
	
	/* ***********************************************************************************	  */
	

	static {
		 // Each name passed here equals the final argument of the corresponding HookElement
		 // declared above.
		 myinstance.i._Jasco_setCutpointName("i");
		
		 myinstance.d._Jasco_setCutpointName("d");
		
		 myinstance.m._Jasco_setCutpointName("m");
		
		 myinstance.s._Jasco_setCutpointName("s");
	}

	private static void addCombinationStrategy(CombinationStrategy cs) {
		myinstance.combinationStrategies.addElement(cs);
	}

	// ###################################################################################################################
	//
	// Methods implementing the connector interface
	//
	// ###################################################################################################################

	public void addInstance(Object instance) {
		// Duplicates are kept, so an object added twice still passes the instance check after a
		// single removeInstance.
		instances.addElement(instance);
	}

	public void removeInstance(Object instance) {
		instances.removeElement(instance);
	}

	static public ConnectorDrawCanvas getConnector() {
		return myinstance;
	}

	public boolean adaptOnClasses() {
		return isClassAdapter;
	}

	public String getName() {
		return "ConnectorDrawCanvas";
	}

	public void setAdaptOnClasses(boolean adcl) {
		setAdaptOnClassesImpl(adcl);
		// Persisting follows the Impl call, so the saved connector already carries the new flag;
		// setAdaptOnClassesImpl on its own does not save.
		ConnectorPersistance.saveConnector(this);
	}

	public void setAdaptOnClassesImpl(boolean adcl) {
		isClassAdapter = adcl;
		firePropertyChangeEvent(new HookPropertyChangeEvent(
				1,
				new Boolean(adcl)));
	}

	public Enumeration getMethods() {
		return methods.elements();
	}

	public Hashtable getMethodHashtable(int elementIndex) {
		return (Hashtable) methodHashtableVector.elementAt(elementIndex);
	}

	public Hashtable getMethodHashtable(HookElement fce) {
		// A HookElement that is not in cutpoints gives index -1, and elementAt(-1) throws
		// ArrayIndexOutOfBoundsException.
		int index = cutpoints.indexOf(fce);
		return (Hashtable) methodHashtableVector.elementAt(index);
	}

	public int indexOf(HookElement fce) {
		return cutpoints.indexOf(fce);
	}

	public void setEnabled(boolean en) {
		setEnabledImpl(en);
		ConnectorPersistance.saveConnector(this);
	}

	public void setEnabledImpl(boolean en) {
		isEnabled = en;
		firePropertyChangeEvent(new HookPropertyChangeEvent(
				2, new Boolean(en)));
	}

	public void firePropertyChangeEvent(HookPropertyChangeEvent e) {
		// The event goes to all four cutpoints in list order once load has filled the list, and to
		// none before.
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
		// Changes only the field; no cutpoint is notified and nothing is saved, unlike setEnabled.
		doNotCache = dnc;
	}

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

	public void setFilename(String fileName) {
		filename = fileName;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int prio) {
		priority = prio;
		ConnectorRegistry.reOrderConnectors();
	}

	public final aspect.DrawCanvas_InsertCanvas i() {
		return i;
	}

	public final aspect.DrawCanvas_DeleteCanvas d() {
		return d;
	}

	public final aspect.DrawCanvas_MoveCanvas m() {
		return m;
	}

	public final aspect.DrawCanvas_ScaleCanvas s() {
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
		// Returned untouched by the early exits, giving an empty Vector rather than null when the
		// connector does not apply.
		Vector hlCutpoints = new Vector();

		if (!this.isEnabled()) {
			return hlCutpoints;
		}
		//  Skip the test if we do adapt on classes.
		if (!adaptOnClasses()) {
			// Now check if this instance is enabled for this connector
			if (calleeInstance != null) {
				// With per-instance adaptation, a non-null callee must equal some added instance;
				// a null callee is never rejected here.
				if (!instances.contains(calleeInstance)) {
					// There was no instance found to weave....
					return hlCutpoints;
				}
			}
		}
		// Now we will check the specific cutpoint properties.
		HookElement cutpoint;
		for (int i = 0; i < cutpoints.size(); i++) {
			cutpoint = (HookElement) cutpoints.elementAt(i);

			// Index i selects the table built for the cutpoint at i: a call to Shape.moveShape is
			// tested against all four tables and, if only the table at index 2 applies, one
			// element derived from m_cutpoint through transformOrder(type) is collected.
			if (cutpoint.isApplicable(getMethodHashtable(i), mjp, isJP)) {
				hlCutpoints.addElement(cutpoint.transformOrder(type));
			}
		}

		hl = new HookList(hlCutpoints);
		// Each registered strategy may replace the list; with none, verifyCombinations returns the
		// HookList it was given.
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
		Vector ms;
		CombinedMethodSignature cms;
		Hashtable mh; 

		//  Clear previous entries: create an empty connector.
		myinstance.methods.clear();
		// Clearing all four lists first lets a repeated load rebuild them from scratch instead of
		// appending the four cutpoints a second time.
		myinstance.combinationStrategies.clear();
		
		myinstance.cutpoints.clear();
		myinstance.methodHashtableVector.clear();
		
		// All four hooks receive the connector reference before any cutpoint enters the lists.
		myinstance.i._Jasco_setConnector(myinstance);
		myinstance.d._Jasco_setConnector(myinstance);
		myinstance.m._Jasco_setConnector(myinstance);
		myinstance.s._Jasco_setConnector(myinstance);
		mh = new Hashtable();
		ms = new Vector();
		// Table 0, for i_cutpoint: void Shapes.insert(Shape, String).
		ms.add(MethodSignature.build("void", "ralvaNia.Shapes", "insert", new String[]{"ralvaNia.Shape", "java.lang.String"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		myinstance.cutpoints.addElement(
				myinstance.i_cutpoint);
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
		mh = new Hashtable();
		ms = new Vector();
		// Table 1, for d_cutpoint: void Shapes.delete(Shape, String).
		ms.add(MethodSignature.build("void", "ralvaNia.Shapes", "delete", new String[]{"ralvaNia.Shape", "java.lang.String"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		myinstance.cutpoints.addElement(
				myinstance.d_cutpoint);
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
		mh = new Hashtable();
		ms = new Vector();
		// Table 2, for m_cutpoint: void Shape.moveShape(Shape, String, PointA), all from ralvaNia.
		ms.add(MethodSignature.build("void", "ralvaNia.Shape", "moveShape", new String[]{"ralvaNia.Shape", "java.lang.String", "ralvaNia.PointA"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		myinstance.cutpoints.addElement(
				myinstance.m_cutpoint);
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
		mh = new Hashtable();
		ms = new Vector();
		// Table 3, for s_cutpoint: void Shape.scaleShape(Shape, String, java.util.Map).
		ms.add(MethodSignature.build("void", "ralvaNia.Shape", "scaleShape", new String[]{"ralvaNia.Shape", "java.lang.String", "java.util.Map"}, new String[]{}, 0));
		cms = new CombinedMethodSignature(ms);
		//methodhashtable
		mh.put("0", cms);
		// As with the three blocks before it, cutpoint, table and signature are appended together,
		// keeping index 3 aligned across cutpoints, methodHashtableVector and methods.
		myinstance.cutpoints.addElement(
				myinstance.s_cutpoint);
		myinstance.methodHashtableVector.addElement(mh);
		myinstance.methods.addElement(cms);
	}

	static public void load(String fileName) {
		// Two concurrent load calls serialize on the singleton, so one cannot clear the lists
		// while the other refills them.
		synchronized (myinstance) {
			getConnector().setFilename(fileName);
			// Init the aspects.
			initAspects();
			// Registered only after initAspects, so the connector holds its four cutpoints at
			// registration.
			ConnectorRegistry.registerConnector(myinstance);
			myinstance.firePropertyChangeEvent(new HookPropertyChangeEvent(3));
		}
	}

	protected HookList verifyCombinations(HookList hl) {
		// Strategies apply in insertion order, each taking the previous one's output.
		Enumeration com = combinationStrategies.elements();
		while (com.hasMoreElements()) {
			CombinationStrategy cs = (CombinationStrategy) com.nextElement();
			hl = cs.validateCombinations(hl);
		}
		return hl;
	}
}
