/*
 * Binds the public fields of a chargeinNS model to named variables of an EJS control, and builds
 * the Swing and 3D elements that show and edit those variables. The constructor links model and
 * view, builds every element on the Swing event thread and registers one listener for each
 * variable name. After that, read copies one named view value into the model, propagateValues
 * sends model values out to the elements, and blockVariable stops that sending for one name. The
 * per-variable canBeChanged flags are the state these three methods share. reset restores the
 * constant element properties and sets every flag back to true.
 */
package users.br.ahmed.chargeinNS_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlArrowSet3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DArrow;
import org.colos.ejs.library.control.display3d.ControlElement3DBox;
import org.colos.ejs.library.control.display3d.ControlElement3DCircle;
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementArrow;
import org.opensourcephysics.display3d.core.ElementBox;
import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.ElementText;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing3d.MultiTrail;

/**
 * Elements and variables are addressed only by string names. Renaming or adding a model variable
 * means changing the matching strings in the listener list, read, propagateValues, blockVariable,
 * reset and any createControl property that names it, all together.
 */
class chargeinNSView extends EjsControl implements View {
  /**
   * Simulation that owns this view; propagateValues asks it for the play and pause state, and
   * createControl and reset use it to translate titles, formats, sizes and image paths.
   */
  private chargeinNSSimulation _simulation;
  /**
   * Model whose public fields are read and written directly by name; it is obtained by casting
   * simulation.getModel(), so a simulation holding any other model type makes the constructor
   * throw ClassCastException.
   */
  private chargeinNS _model;

  // Declare the elements
  public Component drawingFrame;
  /**
   * These element references are filled in by createControl from each addElement(...).getObject()
   * call, cast to the concrete Swing or 3D type. They stay null until createControl has run, so no
   * code should touch them earlier in the constructor.
   */
  public JSliderDouble sliderw;
  public DrawingPanel3D drawingPanel3D;
  public ElementArrow arrow3D;
  public ElementCircle particle3D;
  public ElementBox box3D;
  public ElementBox box3D2;
  public ElementText text3D;
  public ElementText text3D2;
  public MultiTrail trail3D;
  public ElementArrow arrow3D2;
  public ElementBox box3D3;
  public ElementBox box3D22;
  public ElementText text3D3;
  public ElementText text3D22;
  public Group arrowSet3D;
  public Group arrowSet3D2;
  public JPanel panel;
  public JPanel buttonsPanel;
  public JPanel panel3;
  public JPanel panel2;
  public JSliderDouble sliderq;
  public JSliderDouble sliderm;
  public JSliderDouble sliderB;
  public JPanel panel4;
  public JSliderDouble slidervx;
  public JSliderDouble slidervx2;
  public JProgressBar bar;
  public JSliderDouble sliderx;
  public JSliderDouble sliderx2;
  public JProgressBar bar2;
  public JPanel panel5;
  public JButton playPauseButton2;
  public JButton resetButton2;
  public JSliderDouble sliderd;

  // Container for view variables that may change from outside the easyjava simulation loop
  private boolean __range_canBeChanged__ = true;
  /**
   * One flag per view variable, starting true. While a flag is true, propagateValues sends the
   * model value to the view; blockVariable sets it false, and read of the same name or reset sets
   * it true again.
   */
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __zmin_canBeChanged__ = true;
  private boolean __zmax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;
  private boolean __w2_canBeChanged__ = true;
  private boolean __h_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __vz_canBeChanged__ = true;
  private boolean __Bz_canBeChanged__ = true;
  private boolean __q_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __fx_canBeChanged__ = true;
  private boolean __fy_canBeChanged__ = true;
  private boolean __fz_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __n2_canBeChanged__ = true;
  private boolean __xp_canBeChanged__ = true;
  private boolean __yp2_canBeChanged__ = true;
  private boolean __yp_canBeChanged__ = true;
  private boolean __sp_canBeChanged__ = true;
  private boolean __ds_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __f_canBeChanged__ = true;


  /**
   * Constructor chargeinNSView
   */
  public chargeinNSView(chargeinNSSimulation simulation, String name, Frame frame) {
    super(simulation, name, frame);
    _simulation = simulation;
    // The model gets its back reference to this view before any model method is invoked, so model
    // code run later through the control can already reach the view.
    _model = (chargeinNS) simulation.getModel();
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model", the prefixes
    // that the action and expression strings in createControl, such as "_model._onExit()", start
    // with.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Puts the model fields at their starting values before initialize and before the first
    // update, so the first values the elements see are the initial ones.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while the elements are built; they are switched back on only
    // after the second update, once every element exists.
    setUpdateSimulation(false);
    // When the jnlp.codebase system property is absent, getProperty returns null, new URL(null)
    // throws MalformedURLException, and the empty catch leaves the codebase unset without stopping
    // construction.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));}
    catch(Exception exc) { /* nothing to do */ }
    update();
    // Swing components must be created on the event dispatch thread. If the constructor already
    // runs there, createControl is called directly; otherwise invokeAndWait blocks until it has
    // finished, so the steps below run only after element creation has returned.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // invokeAndWait wraps any exception thrown inside createControl in
      // InvocationTargetException; that, and an interrupt while waiting, are only printed, and
      // construction goes on with whatever elements were made.
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch(InvocationTargetException exc) { exc.printStackTrace();
      } catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    // Runs only after createControl has returned, when all the elements named there have been
    // registered with the control.
    addElementsMenuEntries();
    // Second update now that the elements exist, after which simulation updates are enabled again.
    update();
    setUpdateSimulation(true);
    // Add the listeners to the variables
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("zmin", "apply(\"zmin\")");
    addListener("zmax", "apply(\"zmax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("pi", "apply(\"pi\")");
    addListener("npt", "apply(\"npt\")");
    addListener("d", "apply(\"d\")");
    addListener("w", "apply(\"w\")");
    addListener("w2", "apply(\"w2\")");
    addListener("h", "apply(\"h\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("z", "apply(\"z\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("vz", "apply(\"vz\")");
    addListener("Bz", "apply(\"Bz\")");
    addListener("q", "apply(\"q\")");
    addListener("m", "apply(\"m\")");
    addListener("fx", "apply(\"fx\")");
    addListener("fy", "apply(\"fy\")");
    addListener("fz", "apply(\"fz\")");
    addListener("n", "apply(\"n\")");
    addListener("n2", "apply(\"n2\")");
    addListener("xp", "apply(\"xp\")");
    addListener("yp2", "apply(\"yp2\")");
    addListener("yp", "apply(\"yp\")");
    addListener("sp", "apply(\"sp\")");
    addListener("ds", "apply(\"ds\")");
    addListener("v", "apply(\"v\")");
    addListener("r", "apply(\"r\")");
    addListener("f", "apply(\"f\")");
  }


  /**
   * Reads nothing; values reach the model only through read(String), one named variable at a time.
   */
  public void read() {
  }
  /**
   * Read into the model the data associated to the variable whose name is given.
   * @param _name The target variable name.
   */
  public void read(String _name) {
    // Every name test runs, but since the names are distinct at most one branch matches, and an
    // unknown name changes nothing. A matching branch copies the control value into the model
    // field and sets its flag true, so a variable blocked by blockVariable resumes propagation
    // once read. Example: read("q") sets _model.q from getDouble("q") and __q_canBeChanged__ to
    // true.
    if("range".equals(_name)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("zmin".equals(_name)) {
      _model.zmin = getDouble("zmin");
      __zmin_canBeChanged__ = true;
    }
    if("zmax".equals(_name)) {
      _model.zmax = getDouble("zmax");
      __zmax_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("pi".equals(_name)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if("npt".equals(_name)) {
      // npt, n and n2 are fetched with getInt; every other scalar in this method is fetched with
      // getDouble.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if("d".equals(_name)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if("w".equals(_name)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if("w2".equals(_name)) {
      _model.w2 = getDouble("w2");
      __w2_canBeChanged__ = true;
    }
    if("h".equals(_name)) {
      _model.h = getDouble("h");
      __h_canBeChanged__ = true;
    }
    if("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("z".equals(_name)) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if("vx".equals(_name)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_name)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if("vz".equals(_name)) {
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if("Bz".equals(_name)) {
      _model.Bz = getDouble("Bz");
      __Bz_canBeChanged__ = true;
    }
    if("q".equals(_name)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if("m".equals(_name)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("fx".equals(_name)) {
      _model.fx = getDouble("fx");
      __fx_canBeChanged__ = true;
    }
    if("fy".equals(_name)) {
      _model.fy = getDouble("fy");
      __fy_canBeChanged__ = true;
    }
    if("fz".equals(_name)) {
      _model.fz = getDouble("fz");
      __fz_canBeChanged__ = true;
    }
    if("n".equals(_name)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("n2".equals(_name)) {
      _model.n2 = getInt("n2");
      __n2_canBeChanged__ = true;
    }
    if("xp".equals(_name)) {
      // Arrays are copied element by element into the model's existing array instead of replacing
      // it, and only up to the shorter of the two lengths. Example: a 5-element view array into a
      // 3-element model array copies indices 0 to 2 and drops 3 and 4; a 2-element view array sets
      // indices 0 and 1 and leaves the rest as they were. An object that is not a double[] throws
      // ClassCastException at the cast.
      double[] _var = (double[]) getValue("xp").getObject();
      int _len = _var.length;
      if(_len > _model.xp.length) _len = _model.xp.length;
      for(int i = 0; i < _len; i++) _model.xp[i] = _var[i];
      __xp_canBeChanged__ = true;
    }
    if("yp2".equals(_name)) {
      // Same bounded copy as xp, into the model's yp2 array, which gives the y positions of the
      // second arrow set.
      double[] _var = (double[]) getValue("yp2").getObject();
      int _len = _var.length;
      if(_len > _model.yp2.length) _len = _model.yp2.length;
      for(int i = 0; i < _len; i++) _model.yp2[i] = _var[i];
      __yp2_canBeChanged__ = true;
    }
    if("yp".equals(_name)) {
      // Same bounded copy as xp, into the model's yp array, which gives the y positions of the
      // first arrow set.
      double[] _var = (double[]) getValue("yp").getObject();
      int _len = _var.length;
      if(_len > _model.yp.length) _len = _model.yp.length;
      for(int i = 0; i < _len; i++) _model.yp[i] = _var[i];
      __yp_canBeChanged__ = true;
    }
    if("sp".equals(_name)) {
      // sp is copied the same bounded way but as boolean[], matching the per-arrow visible
      // property it feeds in both arrow sets.
      boolean[] _var = (boolean[]) getValue("sp").getObject();
      int _len = _var.length;
      if(_len > _model.sp.length) _len = _model.sp.length;
      for(int i = 0; i < _len; i++) _model.sp[i] = _var[i];
      __sp_canBeChanged__ = true;
    }
    if("ds".equals(_name)) {
      _model.ds = getDouble("ds");
      __ds_canBeChanged__ = true;
    }
    if("v".equals(_name)) {
      _model.v = getDouble("v");
      __v_canBeChanged__ = true;
    }
    if("r".equals(_name)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
    if("f".equals(_name)) {
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
  }

  /**
   * Send the data to the control.
   */
  public void propagateValues() {
    // Play and pause state are sent on every call with no flag; _isPaused is the variable of
    // playPauseButton2, so which of its two images shows follows the simulation state.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each model value is sent only while its flag is true. After blockVariable("x"), for
    // instance, setValue("x", ...) is skipped on every call and the model no longer overwrites the
    // view's x, until read("x") or reset sets the flag again.
    if(__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if(__zmin_canBeChanged__) {
      setValue("zmin", _model.zmin);
    }
    if(__zmax_canBeChanged__) {
      setValue("zmax", _model.zmax);
    }
    if(__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if(__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if(__size2_canBeChanged__) {
      setValue("size2", _model.size2);
    }
    if(__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
    if(__pi_canBeChanged__) {
      setValue("pi", _model.pi);
    }
    if(__npt_canBeChanged__) {
      // npt also sets the trail's maximum number of points, so a new value reaches trail3D through
      // this call.
      setValue("npt", _model.npt);
    }
    if(__d_canBeChanged__) {
      setValue("d", _model.d);
    }
    if(__w_canBeChanged__) {
      setValue("w", _model.w);
    }
    if(__w2_canBeChanged__) {
      setValue("w2", _model.w2);
    }
    if(__h_canBeChanged__) {
      setValue("h", _model.h);
    }
    if(__x_canBeChanged__) {
      setValue("x", _model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if(__z_canBeChanged__) {
      setValue("z", _model.z);
    }
    if(__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
    if(__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    if(__vz_canBeChanged__) {
      setValue("vz", _model.vz);
    }
    if(__Bz_canBeChanged__) {
      setValue("Bz", _model.Bz);
    }
    if(__q_canBeChanged__) {
      setValue("q", _model.q);
    }
    if(__m_canBeChanged__) {
      setValue("m", _model.m);
    }
    if(__fx_canBeChanged__) {
      setValue("fx", _model.fx);
    }
    if(__fy_canBeChanged__) {
      setValue("fy", _model.fy);
    }
    if(__fz_canBeChanged__) {
      setValue("fz", _model.fz);
    }
    if(__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    if(__n2_canBeChanged__) {
      setValue("n2", _model.n2);
    }
    if(__xp_canBeChanged__) {
      // The model's array references are passed on each call; like the scalars, they are skipped
      // while their flags are false.
      setValue("xp", _model.xp);
    }
    if(__yp2_canBeChanged__) {
      setValue("yp2", _model.yp2);
    }
    if(__yp_canBeChanged__) {
      setValue("yp", _model.yp);
    }
    if(__sp_canBeChanged__) {
      // sp is sent as a whole boolean array; both arrow sets take their per-arrow visibility from
      // it.
      setValue("sp", _model.sp);
    }
    if(__ds_canBeChanged__) {
      setValue("ds", _model.ds);
    }
    if(__v_canBeChanged__) {
      setValue("v", _model.v);
    }
    if(__r_canBeChanged__) {
      setValue("r", _model.r);
    }
    if(__f_canBeChanged__) {
      setValue("f", _model.f);
    }
  }

  /**
   * Block a variable to prevent it from being changed from inside the easyjava simulation loop
   * @param _name The variable name
   */
  public void blockVariable(String _name) {
    // Clears only the flag for the given name and neither reads nor writes any value; an unknown
    // name is ignored. The block lasts until read of that name or reset.
    if("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if("zmin".equals(_name)) {
      __zmin_canBeChanged__ = false;
    }
    if("zmax".equals(_name)) {
      __zmax_canBeChanged__ = false;
    }
    if("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if("size2".equals(_name)) {
      __size2_canBeChanged__ = false;
    }
    if("stroke".equals(_name)) {
      __stroke_canBeChanged__ = false;
    }
    if("pi".equals(_name)) {
      __pi_canBeChanged__ = false;
    }
    if("npt".equals(_name)) {
      __npt_canBeChanged__ = false;
    }
    if("d".equals(_name)) {
      __d_canBeChanged__ = false;
    }
    if("w".equals(_name)) {
      __w_canBeChanged__ = false;
    }
    if("w2".equals(_name)) {
      __w2_canBeChanged__ = false;
    }
    if("h".equals(_name)) {
      __h_canBeChanged__ = false;
    }
    if("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(_name)) {
      __y_canBeChanged__ = false;
    }
    if("z".equals(_name)) {
      __z_canBeChanged__ = false;
    }
    if("vx".equals(_name)) {
      __vx_canBeChanged__ = false;
    }
    if("vy".equals(_name)) {
      __vy_canBeChanged__ = false;
    }
    if("vz".equals(_name)) {
      __vz_canBeChanged__ = false;
    }
    if("Bz".equals(_name)) {
      __Bz_canBeChanged__ = false;
    }
    if("q".equals(_name)) {
      __q_canBeChanged__ = false;
    }
    if("m".equals(_name)) {
      __m_canBeChanged__ = false;
    }
    if("fx".equals(_name)) {
      __fx_canBeChanged__ = false;
    }
    if("fy".equals(_name)) {
      __fy_canBeChanged__ = false;
    }
    if("fz".equals(_name)) {
      __fz_canBeChanged__ = false;
    }
    if("n".equals(_name)) {
      __n_canBeChanged__ = false;
    }
    if("n2".equals(_name)) {
      __n2_canBeChanged__ = false;
    }
    if("xp".equals(_name)) {
      __xp_canBeChanged__ = false;
    }
    if("yp2".equals(_name)) {
      __yp2_canBeChanged__ = false;
    }
    if("yp".equals(_name)) {
      __yp_canBeChanged__ = false;
    }
    if("sp".equals(_name)) {
      __sp_canBeChanged__ = false;
    }
    if("ds".equals(_name)) {
      __ds_canBeChanged__ = false;
    }
    if("v".equals(_name)) {
      __v_canBeChanged__ = false;
    }
    if("r".equals(_name)) {
      __r_canBeChanged__ = false;
    }
    if("f".equals(_name)) {
      __f_canBeChanged__ = false;
    }
  }

  /**
   * Create all the elements for the view
   */
  private void createControl() {
    // Parents must be added before their children, so the order of the addElement calls matters.
    // Property values come in three kinds: a variable name such as "xmin" binds the property to
    // that variable, a literal such as "0" or "255,192,0" is a constant, and a "%...%" string
    // takes its value from the named model method. This first frame is created invisible, and no
    // element below names it as its parent.
    addElement(new ControlFrame(), "_TOP_SECRET_")
        .setProperty("waitForReset", "true")
        .setProperty("visible", "false")
        .setProperty("background", "green")
        .setProperty("size", "100,100");

    // Main window with a border layout; its children attach at north, center, south and east.
    // Closing it exits and runs _model._onExit(). Every element here sets _ejs_SecondAction_ to
    // updateAfterModelAction().
    drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("location", "-2,-2")
        .setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"659,600\""))
        .setProperty("background", "0,0,0")
        .getObject(); 

    // Slider along the top that edits w, the x and y side of all four boxes; its range comes from
    // two model methods, and dragging and the final action call separate model methods.
    sliderw = (JSliderDouble) addElement(new ControlSlider(), "sliderw")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "north")
        .setProperty("parent", "drawingFrame")
        .setProperty("variable", "w")
        .setProperty("minimum", "%_model._method_for_sliderw_minimum()%")
        .setProperty("maximum", "%_model._method_for_sliderw_maximum()%")
        .setProperty("dragaction", "_model._method_for_sliderw_dragaction()")
        .setProperty("action", "_model._method_for_sliderw_action()")
        .setProperty("background", "64,64,0")
        .getObject(); 

    // 3D scene whose axis bounds are bound to xmin through zmax, so changing those variables
    // rescales the scene. The camera starts from fixed values, and reset puts back these same
    // values.
    drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(), "drawingPanel3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "drawingFrame")
        .setProperty("minimumX", "xmin")
        .setProperty("maximumX", "xmax")
        .setProperty("minimumY", "ymin")
        .setProperty("maximumY", "ymax")
        .setProperty("minimumZ", "zmin")
        .setProperty("maximumZ", "zmax")
        .setProperty("cameraAzimuth", "-0.050000000000000586")
        .setProperty("cameraAltitude", "0.40500000000000064")
        .setProperty("cameraFocusX", "0.0")
        .setProperty("cameraFocusY", "0.0")
        .setProperty("cameraFocusZ", "0.0")
        .setProperty("cameraRotation", "0.0")
        .setProperty("cameraDistanceToScreen", "500.0")
        .setProperty("background", "DARKGRAY")
        .getObject(); 

    // Arrow drawn from the particle's x and y, with a z taken from a model method; its components
    // are vx and vy plus a z component computed by another model method.
    arrow3D = (ElementArrow) addElement(new ControlElement3DArrow(), "arrow3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("z", "%_model._method_for_arrow3D_z()%")
        .setProperty("sizeX", "vx")
        .setProperty("sizeY", "vy")
        .setProperty("sizeZ", "%_model._method_for_arrow3D_sizeZ()%")
        .setProperty("enabledSize", "true")
        .setProperty("lineColor", "128,0,255")
        .setProperty("fillColor", "128,0,255")
        .setProperty("lineWidth", "1.25")
        .getObject(); 

    // Circle marking the particle at x and y, with z from a model method, sized by size along all
    // three axes.
    particle3D = (ElementCircle) addElement(new ControlElement3DCircle(), "particle3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("z", "%_model._method_for_particle3D_z()%")
        .setProperty("sizeX", "size")
        .setProperty("sizeY", "size")
        .setProperty("sizeZ", "size")
        .setProperty("enabledPosition", "true")
        .setProperty("lineColor", "CYAN")
        .setProperty("fillColor", "192,0,0")
        .getObject(); 

    // First of four boxes: box3D and box3D2 sit at y = ymin, box3D3 and box3D22 at y = ymax, all
    // centred at x = 0 with sides w, w and h, and each takes its z from its own model method. In
    // each pair, one box has an orange edge and a fill with alpha 128, and the other a light gray
    // edge and a fill with alpha 32.
    box3D = (ElementBox) addElement(new ControlElement3DBox(), "box3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "0")
        .setProperty("y", "ymin")
        .setProperty("z", "%_model._method_for_box3D_z()%")
        .setProperty("sizeX", "w")
        .setProperty("sizeY", "w")
        .setProperty("sizeZ", "h")
        .setProperty("lineColor", "255,192,0")
        .setProperty("fillColor", "192,128,0,128")
        .setProperty("resolution", "1,1,1")
        .getObject(); 

    box3D2 = (ElementBox) addElement(new ControlElement3DBox(), "box3D2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "0")
        .setProperty("y", "ymin")
        .setProperty("z", "%_model._method_for_box3D2_z()%")
        .setProperty("sizeX", "w")
        .setProperty("sizeY", "w")
        .setProperty("sizeZ", "h")
        .setProperty("lineColor", "LIGHTGRAY")
        .setProperty("fillColor", "128,192,0,32")
        .setProperty("resolution", "1,1,1")
        .getObject(); 

    // Labels "N" and "S" at y = ymin (text3D, text3D2) and the same pair at y = ymax (text3D3,
    // text3D22); each label's x and z come from its own model methods, and the text passes through
    // translateString.
    text3D = (ElementText) addElement(new ControlElement3DText(), "text3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "%_model._method_for_text3D_x()%")
        .setProperty("y", "ymin")
        .setProperty("z", "%_model._method_for_text3D_z()%")
        .setProperty("text", _simulation.translateString("View.text3D.text", "\"N\""))
        .setProperty("lineColor", "CYAN")
        .setProperty("font", "Monospaced,BOLD,25")
        .getObject(); 

    text3D2 = (ElementText) addElement(new ControlElement3DText(), "text3D2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "%_model._method_for_text3D2_x()%")
        .setProperty("y", "ymin")
        .setProperty("z", "%_model._method_for_text3D2_z()%")
        .setProperty("text", _simulation.translateString("View.text3D2.text", "\"S\""))
        .setProperty("lineColor", "CYAN")
        .setProperty("font", "Monospaced,BOLD,25")
        .getObject(); 

    // Trail fed with the particle position x, y, z that keeps at most npt points.
    trail3D = (MultiTrail) addElement(new ControlElement3DTrail(), "trail3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("inputX", "x")
        .setProperty("inputY", "y")
        .setProperty("inputZ", "z")
        .setProperty("maximumPoints", "npt")
        .setProperty("lineColor", "MAGENTA")
        .setProperty("lineWidth", "1.25")
        .getObject(); 

    // Second arrow at the particle position (x, y, z) whose components are fx, fy and fz.
    arrow3D2 = (ElementArrow) addElement(new ControlElement3DArrow(), "arrow3D2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("z", "z")
        .setProperty("sizeX", "fx")
        .setProperty("sizeY", "fy")
        .setProperty("sizeZ", "fz")
        .setProperty("lineColor", "192,255,0")
        .setProperty("fillColor", "192,255,0")
        .getObject(); 

    box3D3 = (ElementBox) addElement(new ControlElement3DBox(), "box3D3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "0")
        .setProperty("y", "ymax")
        .setProperty("z", "%_model._method_for_box3D3_z()%")
        .setProperty("sizeX", "w")
        .setProperty("sizeY", "w")
        .setProperty("sizeZ", "h")
        .setProperty("lineColor", "255,192,0")
        .setProperty("fillColor", "192,128,0,128")
        .setProperty("resolution", "1,1,1")
        .getObject(); 

    box3D22 = (ElementBox) addElement(new ControlElement3DBox(), "box3D22")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "0")
        .setProperty("y", "ymax")
        .setProperty("z", "%_model._method_for_box3D22_z()%")
        .setProperty("sizeX", "w")
        .setProperty("sizeY", "w")
        .setProperty("sizeZ", "h")
        .setProperty("lineColor", "LIGHTGRAY")
        .setProperty("fillColor", "128,192,0,32")
        .setProperty("resolution", "1,1,1")
        .getObject(); 

    text3D3 = (ElementText) addElement(new ControlElement3DText(), "text3D3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "%_model._method_for_text3D3_x()%")
        .setProperty("y", "ymax")
        .setProperty("z", "%_model._method_for_text3D3_z()%")
        .setProperty("text", _simulation.translateString("View.text3D3.text", "\"N\""))
        .setProperty("lineColor", "CYAN")
        .setProperty("font", "Monospaced,BOLD,25")
        .getObject(); 

    text3D22 = (ElementText) addElement(new ControlElement3DText(), "text3D22")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("x", "%_model._method_for_text3D22_x()%")
        .setProperty("y", "ymax")
        .setProperty("z", "%_model._method_for_text3D22_z()%")
        .setProperty("text", _simulation.translateString("View.text3D22.text", "\"S\""))
        .setProperty("lineColor", "CYAN")
        .setProperty("font", "Monospaced,BOLD,25")
        .getObject(); 

    // Arrow set with n2 arrows placed at xp and yp, all at height d; sizeX and sizeY are 0, so
    // each arrow points only along z with a length from a model method. The sp array sets each
    // arrow's visibility. The second set differs only in taking y from yp2 and its z size from its
    // own method.
    arrowSet3D = (Group) addElement(new ControlArrowSet3D(), "arrowSet3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("numberOfElements", "n2")
        .setProperty("x", "xp")
        .setProperty("y", "yp")
        .setProperty("z", "d")
        .setProperty("sizeX", "0")
        .setProperty("sizeY", "0")
        .setProperty("sizeZ", "%_model._method_for_arrowSet3D_sizeZ()%")
        .setProperty("visible", "sp")
        .setProperty("lineColor", "128,255,0,32")
        .setProperty("fillColor", "128,255,0,32")
        .getObject(); 

    arrowSet3D2 = (Group) addElement(new ControlArrowSet3D(), "arrowSet3D2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel3D")
        .setProperty("numberOfElements", "n2")
        .setProperty("x", "xp")
        .setProperty("y", "yp2")
        .setProperty("z", "d")
        .setProperty("sizeX", "0")
        .setProperty("sizeY", "0")
        .setProperty("sizeZ", "%_model._method_for_arrowSet3D2_sizeZ()%")
        .setProperty("visible", "sp")
        .setProperty("lineColor", "128,255,0,32")
        .setProperty("fillColor", "128,255,0,32")
        .getObject(); 

    // Bottom panel: buttonsPanel on the east, panel3 in the centre stacking panel2 and panel4 in a
    // grid, and panel5 on the south holding the play/pause and reset buttons.
    panel = (JPanel) addElement(new ControlPanel(), "panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "drawingFrame")
        .setProperty("layout", "border")
        .getObject(); 

    buttonsPanel = (JPanel) addElement(new ControlPanel(), "buttonsPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "east")
        .setProperty("parent", "panel")
        .setProperty("layout", "FLOW:center,0,0")
        .setProperty("borderType", "LOWERED_ETCHED")
        .getObject(); 

    panel3 = (JPanel) addElement(new ControlPanel(), "panel3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "panel")
        .setProperty("layout", "GRID:2,0,0,0")
        .getObject(); 

    panel2 = (JPanel) addElement(new ControlPanel(), "panel2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "panel3")
        .setProperty("layout", "HBOX")
        .setProperty("background", "BLACK")
        .setProperty("foreground", "255,192,0")
        .getObject(); 

    // q, m and Bz sliders with fixed ranges: q from -1 to 1, m from 0.1 to 2, Bz from 1 to 10.
    // Each format string puts the variable's name before its value.
    sliderq = (JSliderDouble) addElement(new ControlSlider(), "sliderq")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel2")
        .setProperty("variable", "q")
        .setProperty("minimum", "-1.0")
        .setProperty("maximum", "1.0")
        .setProperty("format", _simulation.translateString("View.sliderq.format", "\"q=0.0\""))
        .setProperty("background", "DARKGRAY")
        .getObject(); 

    sliderm = (JSliderDouble) addElement(new ControlSlider(), "sliderm")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel2")
        .setProperty("variable", "m")
        .setProperty("minimum", "0.1")
        .setProperty("maximum", "2.0")
        .setProperty("format", _simulation.translateString("View.sliderm.format", "\"m=0.0\""))
        .setProperty("background", "DARKGRAY")
        .getObject(); 

    sliderB = (JSliderDouble) addElement(new ControlSlider(), "sliderB")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel2")
        .setProperty("variable", "Bz")
        .setProperty("minimum", "1.0")
        .setProperty("maximum", "10.0")
        .setProperty("format", _simulation.translateString("View.sliderB.format", "\"Bz=0.0\""))
        .setProperty("background", "DARKGRAY")
        .getObject(); 

    panel4 = (JPanel) addElement(new ControlPanel(), "panel4")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel3")
        .setProperty("layout", "GRID:2,0,0,0")
        .setProperty("background", "DARKGRAY")
        .setProperty("foreground", "128,255,0")
        .getObject(); 

    // vx slider ranging over xmin to xmax; a model method decides when it is enabled, and the vy
    // slider below does the same over ymin to ymax.
    slidervx = (JSliderDouble) addElement(new ControlSlider(), "slidervx")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel4")
        .setProperty("variable", "vx")
        .setProperty("minimum", "xmin")
        .setProperty("maximum", "xmax")
        .setProperty("format", _simulation.translateString("View.slidervx.format", "\"vx=0.0\""))
        .setProperty("enabled", "%_model._method_for_slidervx_enabled()%")
        .setProperty("background", "DARKGRAY")
        .getObject(); 

    slidervx2 = (JSliderDouble) addElement(new ControlSlider(), "slidervx2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel4")
        .setProperty("variable", "vy")
        .setProperty("minimum", "ymin")
        .setProperty("maximum", "ymax")
        .setProperty("format", _simulation.translateString("View.slidervx2.format", "\"vy=0.0\""))
        .setProperty("enabled", "%_model._method_for_slidervx2_enabled()%")
        .getObject(); 

    // Bar showing v on a fixed range of 0 to 1; bar2 below shows r from 0 up to xmax, so its upper
    // end follows xmax.
    bar = (JProgressBar) addElement(new ControlBar(), "bar")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel4")
        .setProperty("variable", "v")
        .setProperty("minimum", "0.0")
        .setProperty("maximum", "1.0")
        .setProperty("format", _simulation.translateString("View.bar.format", "\"v=0.0\""))
        .setProperty("background", "DARKGRAY")
        .setProperty("foreground", "128,0,0")
        .getObject(); 

    // x and y sliders, each enabled or disabled by its own model method.
    sliderx = (JSliderDouble) addElement(new ControlSlider(), "sliderx")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel4")
        .setProperty("variable", "x")
        .setProperty("minimum", "xmin")
        .setProperty("maximum", "xmax")
        .setProperty("format", _simulation.translateString("View.sliderx.format", "\"x=0.0\""))
        .setProperty("enabled", "%_model._method_for_sliderx_enabled()%")
        .getObject(); 

    sliderx2 = (JSliderDouble) addElement(new ControlSlider(), "sliderx2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel4")
        .setProperty("variable", "y")
        .setProperty("minimum", "xmin")
        .setProperty("maximum", "xmax")
        .setProperty("format", _simulation.translateString("View.sliderx2.format", "\"y=0.0\""))
        .setProperty("enabled", "%_model._method_for_sliderx2_enabled()%")
        .getObject(); 

    bar2 = (JProgressBar) addElement(new ControlBar(), "bar2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel4")
        .setProperty("variable", "r")
        .setProperty("minimum", "0.0")
        .setProperty("maximum", "xmax")
        .setProperty("format", _simulation.translateString("View.bar2.format", "\"r=0.0\""))
        .setProperty("background", "DARKGRAY")
        .setProperty("foreground", "128,0,0")
        .getObject(); 

    panel5 = (JPanel) addElement(new ControlPanel(), "panel5")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "panel")
        .setProperty("layout", "FLOW:center,0,0")
        .setProperty("background", "BLACK")
        .getObject(); 

    // Two-state button bound to _isPaused: the variable chooses between the play and pause images,
    // and the On and Off states call separate model methods.
    playPauseButton2 = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "panel5")
        .setProperty("variable", "_isPaused")
        .setProperty("size", _simulation.translateString("View.playPauseButton2.size", "\"90,35\""))
        .setProperty("imageOn", _simulation.translateString("View.playPauseButton2.imageOn", "\"_data/play.gif\""))
        .setProperty("actionOn", "_model._method_for_playPauseButton2_actionOn()")
        .setProperty("imageOff", _simulation.translateString("View.playPauseButton2.imageOff", "\"_data/pause.gif\""))
        .setProperty("actionOff", "_model._method_for_playPauseButton2_actionOff()")
        .getObject(); 

    // Reset button that calls a model method when pressed.
    resetButton2 = (JButton) addElement(new ControlButton(), "resetButton2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel5")
        .setProperty("image", _simulation.translateString("View.resetButton2.image", "\"_data/reset.gif\""))
        .setProperty("action", "_model._method_for_resetButton2_action()")
        .setProperty("size", _simulation.translateString("View.resetButton2.size", "\"90,35\""))
        .getObject(); 

    // Vertical slider on the frame's east edge editing d, the shared height of both arrow sets;
    // its lower bound follows size and its upper bound comes from a model method.
    sliderd = (JSliderDouble) addElement(new ControlSlider(), "sliderd")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "east")
        .setProperty("parent", "drawingFrame")
        .setProperty("variable", "d")
        .setProperty("minimum", "size")
        .setProperty("maximum", "%_model._method_for_sliderd_maximum()%")
        .setProperty("orientation", "VERTICAL")
        .setProperty("background", "64,64,0")
        .getObject(); 

  }

  /**
   * Method reset.
   */
  public void reset() {
    // Puts back only the constant properties from createControl; properties bound to variables or
    // to "%...%" expressions are left to follow those. For example box3D gets x back as 0 while
    // its y stays bound to ymin, and bar2 gets minimum 0.0 while its maximum stays bound to xmax.
    getElement("drawingFrame")
      .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
      .setProperty("visible", "true")
      .setProperty("background", "0,0,0");
    getElement("sliderw")
      .setProperty("background", "64,64,0");
    // Same camera values as createControl, so any camera setting changed since is replaced by
    // them.
    getElement("drawingPanel3D")
      .setProperty("cameraAzimuth", "-0.050000000000000586")
      .setProperty("cameraAltitude", "0.40500000000000064")
      .setProperty("cameraFocusX", "0.0")
      .setProperty("cameraFocusY", "0.0")
      .setProperty("cameraFocusZ", "0.0")
      .setProperty("cameraRotation", "0.0")
      .setProperty("cameraDistanceToScreen", "500.0")
      .setProperty("background", "DARKGRAY");
    // Only the arrow's fixed look is reset; its position and components stay bound to x, y, vx, vy
    // and the model methods.
    getElement("arrow3D")
      .setProperty("enabledSize", "true")
      .setProperty("lineColor", "128,0,255")
      .setProperty("fillColor", "128,0,255")
      .setProperty("lineWidth", "1.25");
    getElement("particle3D")
      .setProperty("enabledPosition", "true")
      .setProperty("lineColor", "CYAN")
      .setProperty("fillColor", "192,0,0");
    getElement("box3D")
      .setProperty("x", "0")
      .setProperty("lineColor", "255,192,0")
      .setProperty("fillColor", "192,128,0,128")
      .setProperty("resolution", "1,1,1");
    getElement("box3D2")
      .setProperty("x", "0")
      .setProperty("lineColor", "LIGHTGRAY")
      .setProperty("fillColor", "128,192,0,32")
      .setProperty("resolution", "1,1,1");
    getElement("text3D")
      .setProperty("text", _simulation.translateString("View.text3D.text", "\"N\""))
      .setProperty("lineColor", "CYAN")
      .setProperty("font", "Monospaced,BOLD,25");
    getElement("text3D2")
      .setProperty("text", _simulation.translateString("View.text3D2.text", "\"S\""))
      .setProperty("lineColor", "CYAN")
      .setProperty("font", "Monospaced,BOLD,25");
    getElement("trail3D")
      .setProperty("lineColor", "MAGENTA")
      .setProperty("lineWidth", "1.25");
    getElement("arrow3D2")
      .setProperty("lineColor", "192,255,0")
      .setProperty("fillColor", "192,255,0");
    getElement("box3D3")
      .setProperty("x", "0")
      .setProperty("lineColor", "255,192,0")
      .setProperty("fillColor", "192,128,0,128")
      .setProperty("resolution", "1,1,1");
    getElement("box3D22")
      .setProperty("x", "0")
      .setProperty("lineColor", "LIGHTGRAY")
      .setProperty("fillColor", "128,192,0,32")
      .setProperty("resolution", "1,1,1");
    getElement("text3D3")
      .setProperty("text", _simulation.translateString("View.text3D3.text", "\"N\""))
      .setProperty("lineColor", "CYAN")
      .setProperty("font", "Monospaced,BOLD,25");
    getElement("text3D22")
      .setProperty("text", _simulation.translateString("View.text3D22.text", "\"S\""))
      .setProperty("lineColor", "CYAN")
      .setProperty("font", "Monospaced,BOLD,25");
    // Both arrow sets get their zero x and y sizes and colours back; count, positions, height and
    // visibility stay bound to n2, xp, yp or yp2, d and sp.
    getElement("arrowSet3D")
      .setProperty("sizeX", "0")
      .setProperty("sizeY", "0")
      .setProperty("lineColor", "128,255,0,32")
      .setProperty("fillColor", "128,255,0,32");
    getElement("arrowSet3D2")
      .setProperty("sizeX", "0")
      .setProperty("sizeY", "0")
      .setProperty("lineColor", "128,255,0,32")
      .setProperty("fillColor", "128,255,0,32");
    // panel and panel3 are only looked up here; none of their properties are set.
    getElement("panel");
    getElement("buttonsPanel")
      .setProperty("borderType", "LOWERED_ETCHED");
    getElement("panel3");
    getElement("panel2")
      .setProperty("background", "BLACK")
      .setProperty("foreground", "255,192,0");
    getElement("sliderq")
      .setProperty("minimum", "-1.0")
      .setProperty("maximum", "1.0")
      .setProperty("format", _simulation.translateString("View.sliderq.format", "\"q=0.0\""))
      .setProperty("background", "DARKGRAY");
    getElement("sliderm")
      .setProperty("minimum", "0.1")
      .setProperty("maximum", "2.0")
      .setProperty("format", _simulation.translateString("View.sliderm.format", "\"m=0.0\""))
      .setProperty("background", "DARKGRAY");
    getElement("sliderB")
      .setProperty("minimum", "1.0")
      .setProperty("maximum", "10.0")
      .setProperty("format", _simulation.translateString("View.sliderB.format", "\"Bz=0.0\""))
      .setProperty("background", "DARKGRAY");
    getElement("panel4")
      .setProperty("background", "DARKGRAY")
      .setProperty("foreground", "128,255,0");
    // Only the format and background are reset on the velocity slider; its range and enabled state
    // stay bound to variables and model methods.
    getElement("slidervx")
      .setProperty("format", _simulation.translateString("View.slidervx.format", "\"vx=0.0\""))
      .setProperty("background", "DARKGRAY");
    getElement("slidervx2")
      .setProperty("format", _simulation.translateString("View.slidervx2.format", "\"vy=0.0\""));
    getElement("bar")
      .setProperty("minimum", "0.0")
      .setProperty("maximum", "1.0")
      .setProperty("format", _simulation.translateString("View.bar.format", "\"v=0.0\""))
      .setProperty("background", "DARKGRAY")
      .setProperty("foreground", "128,0,0");
    getElement("sliderx")
      .setProperty("format", _simulation.translateString("View.sliderx.format", "\"x=0.0\""));
    getElement("sliderx2")
      .setProperty("format", _simulation.translateString("View.sliderx2.format", "\"y=0.0\""));
    getElement("bar2")
      .setProperty("minimum", "0.0")
      .setProperty("format", _simulation.translateString("View.bar2.format", "\"r=0.0\""))
      .setProperty("background", "DARKGRAY")
      .setProperty("foreground", "128,0,0");
    getElement("panel5")
      .setProperty("background", "BLACK");
    getElement("playPauseButton2")
      .setProperty("size", _simulation.translateString("View.playPauseButton2.size", "\"90,35\""))
      .setProperty("imageOn", _simulation.translateString("View.playPauseButton2.imageOn", "\"_data/play.gif\""))
      .setProperty("imageOff", _simulation.translateString("View.playPauseButton2.imageOff", "\"_data/pause.gif\""));
    getElement("resetButton2")
      .setProperty("image", _simulation.translateString("View.resetButton2.image", "\"_data/reset.gif\""))
      .setProperty("size", _simulation.translateString("View.resetButton2.size", "\"90,35\""));
    getElement("sliderd")
      .setProperty("orientation", "VERTICAL")
      .setProperty("background", "64,64,0");
    // Every flag is set true so that all variables, including those blocked before, are sent again
    // by the next propagateValues. super.reset() runs last, after the element properties and the
    // flags are in place.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __zmin_canBeChanged__ = true;
    __zmax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __w2_canBeChanged__ = true;
    __h_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __Bz_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __fx_canBeChanged__ = true;
    __fy_canBeChanged__ = true;
    __fz_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __n2_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __yp2_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __sp_canBeChanged__ = true;
    __ds_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    super.reset();
  }

}
