/*
 * Simulates a charged particle moving in the x-y plane under a magnetic force along z that acts
 * only inside two rectangular field regions. _resetModel sets every variable from range and
 * allocates the grid arrays, and _initialization1 then uses those arrays, so reset must run before
 * initialization. On each step the solver copies the fields x, y, vx, vy and t into its state,
 * integrates getRate, and copies the result back. _constraints1 then derives speed, force
 * magnitude and radius from that result. The _method_for_ methods feed view elements with
 * positions, slider limits and button actions.
 */
package users.br.ahmed.chargeinNS_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * EJS model of a charged particle moving through two strips of magnetic field along the z axis.
 * The motion is integrated with an ODE solver (RK4 by default).
 */

public class chargeinNS extends org.colos.ejs.library.Model {

  public chargeinNSSimulation _simulation = null;
  public chargeinNSView _view = null;
  public chargeinNS _model = this;

  public static String _getEjsModel() {
    return "/users/br/jdoe/chargeinNS.xml";
  }

  public static String _getModelDirectory() {
    return "users/br/jdoe/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(659, 623);
  }

  public static Set<String> _getEjsResources() {
    Set<String> list = new HashSet<String>();
    list.add("/_data/reset.gif");
    list.add("/_data/pause.gif");
    list.add("/_data/play.gif");
    return list;
  }

  /**
   * Always returns true; a failed or missing "screen" property is silently ignored. The library
   * path is set in either branch.
   */
  public static boolean _common_initialization(String[] _args) {
    String lookAndFeel = null;
    boolean decorated = true;
    if (_args!=null) for (int i=0; i<_args.length; i++) {
      // The look-and-feel option takes the next argument as its value, and ++i skips that value so
      // it is not read as an option.
      if      (_args[i].equals("-_lookAndFeel"))          lookAndFeel = _args[++i];
      else if (_args[i].equals("-_decorateWindows"))      decorated = true;
      else if (_args[i].equals("-_doNotDecorateWindows")) decorated = false;
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorated,lookAndFeel);
    ResourceLoader.addSearchPath("users/br/jdoe/");
    boolean pathsSet = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
        pathsSet = true;
      }
    } catch (Exception exception) { pathsSet = false; }
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception exception) {}
    if (!pathsSet) Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
    return true;
  }

  public static void main(String[] _args) {
    if (!_common_initialization(_args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new chargeinNS(_args);
  }

  /**
   * Builds the model inside _parentFrame and returns only its "drawingFrame" component, so a host
   * application can embed the drawing.
   */
  public static JComponent getModelPane(String[] _args, JFrame _parentFrame) {
    if (!_common_initialization(_args)) return null;
    chargeinNS __theModel = new chargeinNS("drawingFrame",_parentFrame,null,null,_args,true);
    return (JComponent) __theModel._getView().getComponent("drawingFrame");
  }

  /**
   * Every bound and size below is derived from range; with range = 200 the box spans -100 to 100
   * on each axis.
   */
  public double range = 200;

  public double		xmin = -range/2;
  public double		xmax = range/2;

  public double		ymin = -range/2;
  public double		ymax = range/2;

  public double		zmin = -range/2;

  public double		zmax = range/2;

  public double		t = 0;
  // The initial condition of the computed variable t

  public double		dt = 0.02;
  // The time step for the solution of the differential equations

  public double		size = range/40;
  public double		size2 = size/2;
  public double		stroke = 2;
  public double		pi = Math.PI;
  public int		npt = 600;
  /**
   * With size = 5, d = 15 and h = 25; the view boxes are centred at z = ±(d + h/2) = ±27.5.
   */
  public double		d = size*3;
  /**
   * w = 160 gives w2 = 80, so the field regions span x from -80 to 80.
   */
  public double		w = xmax*1.6;
  public double		w2 = w/2;
  public double		h = size*5;
  /**
   * Start at x = -50, y = 0, moving along +y at 50. Here calF is zero, so the path is straight
   * until y reaches 20 at t = 0.4.
   */
  public double		x = xmin/2;
  public double		y = 0;
  public double		z = 0;
  public double		vx = 0;
  public double		vy = xmax/2;
  public double		vz = 0;
  public double		Bz = 1;

  public double		q = 1;

  public double		m = 1;
  public double		fx;
  public double		fy;
  public double		fz;

  /**
   * Marker grid of n×n points; n = 12 gives 144 points spaced ds = 200/12 ≈ 16.67 apart.
   */
  public int		n = 12;
  public int		n2 = n*n;
  public double[]	xp;
  public double[]	yp2;
  public double[]	yp;
  public boolean[]	sp;
  public double		ds = 2*xmax/n;
  public double		v;
  public double		r;
  public double		f;

  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  // Resets the model. Called at the beginning and also through the _simulation
  public void _resetModel() {
    // Reset re-enables all three pages, undoing any _setPageEnabled calls.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    range = 200;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    zmin = -range/2;
    zmax = range/2;
    t = 0;
    dt = 0.02;
    size = range/40;
    size2 = size/2;
    stroke = 2;
    pi = Math.PI;
    npt = 600;
    d = size*3;
    w = xmax*1.6;
    w2 = w/2;
    h = size*5;
    x = xmin/2;
    y = 0;
    z = 0;
    vx = 0;
    vy = xmax/2;
    vz = 0;
    Bz = 1;
    q = 1;
    m = 1;
    n = 12;
    n2 = n*n;
    // The arrays are sized n2 here, so n must not change between reset and _initialization1, or
    // the loop there overruns them.
    xp = new double[n2];
    yp2 = new double[n2];
    yp = new double[n2];
    sp = new boolean[n2];
    ds = 2*xmax/n;

    // The new ODE object registers itself under "Evol Page", replacing the earlier entry in
    // _privateOdesList.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }

  /**
   * Initialization runs before the solvers are initialized, so initializeSolver pushes the values
   * it sets.
   */
  public void _initializeModel() {
    if (_isEnabled_initialization1) _initialization1();
    _initializeSolvers();
  }

  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _stepModel() {
    if (_isEnabled_evolution1) _ODEi_evolution1.step();
  }

  public void _updateModel() {
    if (_isEnabled_constraints1) _constraints1();
  }

  /**
   * After this, _resetModel must run again before _initialization1 or a step, since both use the
   * nulled objects.
   */
  public void _freeMemory() {
    xp = null;
    yp2 = null;
    yp = null;
    sp = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

  public EJSODE _getODE(String _odeName) {
    // Hashtable rejects a null key with an exception, which is turned into null here, as is an
    // unknown name.
    try { return _privateOdesList.get(_odeName); }
    catch (Exception exception) { return null; }
  }

  public ODEInterpolatorEventSolver _getEventSolver(String _odeName) {
    // An unknown name gives a null entry, and the resulting exception is returned as null.
    try { return _privateOdesList.get(_odeName).getEventSolver(); }
    catch (Exception exception) { return null; }
  }

  public void _setSolverClass(String _odeName, Class<?> _solverClass) {
    try { _privateOdesList.get(_odeName).setSolverClass(_solverClass); }
    catch (Exception exception) { System.err.println("There is no ODE with this name " + _odeName); }
  }

  public String _externalInitCommand(String _applicationFile) {
    return null;
  }

  public void _externalSetValues(boolean _any, ExternalApp _application) {
  }

  public void _externalGetValues(boolean _any, ExternalApp _application) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  public chargeinNS() {
    this(null,null,null,null,null,false);
  }

  public chargeinNS(String[] args) {
    this(null,null,null,null,args,true);
  }
  
  public chargeinNS(String viewName,
                       Frame parent, java.net.URL ejsPath,
                       org.colos.ejs.library.LauncherApplet theApplet, 
                       String[] args, 
                       boolean makeVisible) {
    __theArguments = args;
    __theApplet = theApplet;
    // Ensure that numbers are not displayed with , for decimals in some countries 
    java.text.NumberFormat _defaultLocaleFormatter = java.text.NumberFormat.getInstance();
    // If the default number format uses another decimal separator, for example a comma, the FORMAT
    // locale is switched to US. This happens before the simulation and view are built.
    if( _defaultLocaleFormatter instanceof java.text.DecimalFormat ) {
    	if (((java.text.DecimalFormat)_defaultLocaleFormatter).getDecimalFormatSymbols().getDecimalSeparator()!='.') java.util.Locale.setDefault(java.util.Locale.Category.FORMAT,java.util.Locale.US);
    }
    // The simulation creates the view; the arguments are processed only after both exist.
    _simulation = new chargeinNSSimulation(this,viewName,parent,ejsPath,makeVisible);
    _view = (chargeinNSView) _simulation.getView(); 
    _simulation.processArguments(args);
  }

  // Variables that are internal variables
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  // private internal variables
  private _ODE_evolution1 _ODEi_evolution1; 

  public void _setPageEnabled(String pagename, boolean enable) {
    boolean found = false;
    if ("Init Page".equals(pagename)) {  found = true;  _isEnabled_initialization1 = enable; }
    // Turning the evolution page on or off forces a solver reinitialize, so it restarts from the
    // current field values.
    if ("Evol Page".equals(pagename)) {  found = true;  _isEnabled_evolution1 = enable;  _resetSolvers(); }
    if ("FixRel Page".equals(pagename)) {  found = true;  _isEnabled_constraints1 = enable; }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: " + pagename);
  }

  // _initialization FunctionPanel

  public void _initialization1() {
    // ds and w2 are recomputed because the w slider re-runs initialization with a new width.
    ds = xmax*2/n;
    w2 = w/2;
    for (int i=0; i<n2; i++) {
      // Column centres: with ds ≈ 16.67, i%n = 0 gives xp ≈ -91.67 and i%n = 11 gives xp ≈ 91.67.
      // Rows come from i/n, so yp runs from 0 to about 183.3.
      xp[i] = xmin + (i%n+0.5)*ds;
      yp[i] = (i/n)*ds;
      // Marks whether a grid point lies inside a field region by testing calF with unit velocity.
      // If q or Bz is zero, every point is marked false.
      if (calF(xp[i],yp[i],1) == 0)
        sp[i]=false;
      else
        sp[i] = true;
      // The mirrored row below the x axis reuses the same flag; after reset ymin = -ymax, so the
      // two regions are symmetric.
      yp2[i] = -yp[i];
    }
  } // end of _initialization1 Function Panel

  // _evolution FunctionPanel

  private class _ODE_evolution1 implements EJSODE { 
    private ODESolverInterpolator __solver	= null;
    private ODEInterpolatorEventSolver __eventSolver	= null;
    private Class<?> __solverClass			= null;
    private double[] __state					= null;
    private boolean __ignoreErrors			= false;
    private boolean __mustInitialize		= true;
    private boolean __isEnabled				= true;
    private boolean __mustReinitialize		= true;

    /**
     * RK4 is the default; setSolverClass can swap it and builds a fresh solver.
     */
    _ODE_evolution1() {  __solverClass = RK4.class; __instantiateSolver(); _privateOdesList.put("Evol Page", this);  }
    public ODEInterpolatorEventSolver getEventSolver() {  return __eventSolver;  }
    public void setSolverClass(Class<?> implementationClass) {  __solverClass = implementationClass; __instantiateSolver();  }
    private void __instantiateSolver() {
      // State layout is x, y, vx, vy, t. The new array starts at zero, so __pushState sees
      // differences and flags a reinitialize.
      __state = new double[5];
      __pushState();
      try {
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
      } catch(Exception exc) {  exc.printStackTrace();  }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      // A new solver needs full initialization on its next step.
      __mustInitialize = true;
    }
    public void setEnabled(boolean enabled) {  __isEnabled = enabled;  }
    public double getIndependentVariableValue() {  return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() {  return __eventSolver.getSolver().getInternalStepSize(); }
    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      // Tolerances are applied here and again on every step.
      __eventSolver.setTolerances(1.0E-5, 1.0E-5);
      __mustReinitialize = true;
      __mustInitialize = false;
    }
    private void __pushState() {
      int i=0;
      // Each comparison flags a reinitialize when a field was changed outside the solver. Dragging
      // the x slider from -50 to -30 while paused, for example, makes __state[0] differ, so the
      // next step restarts from -30.
      if (__state[i] != x) __mustReinitialize = true;
      __state[i++] = x;
      if (__state[i] != y) __mustReinitialize = true;
      __state[i++] = y;
      if (__state[i] != vx) __mustReinitialize = true;
      __state[i++] = vx;
      if (__state[i] != vy) __mustReinitialize = true;
      __state[i++] = vy;
      if (__state[i] != t) __mustReinitialize = true;
      __state[i++] = t;
    }
    public void resetSolver() {  __mustReinitialize=true;  }
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      java.awt.Component comp = _view.getComponent(_simulation.getMainWindow());
      int reply = javax.swing.JOptionPane.showConfirmDialog(comp,chargeinNSSimulation.getEjsString("ODEError.Continue"),chargeinNSSimulation.getEjsString("Error"),javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
      // Yes suppresses all later error dialogs, Cancel pauses the simulation, and No only
      // continues this once.
      if( reply == javax.swing.JOptionPane.YES_OPTION)
        __ignoreErrors = true;
      else if (reply == javax.swing.JOptionPane.CANCEL_OPTION)
        _pause();
    }
    public double step() {   return __privateStep(false);   }
    public double solverStep() {   return __privateStep(true);   }
    private double __privateStep(boolean restrictedStep) {
      if (!__isEnabled) return 0;
      if (__mustInitialize)	initializeSolver();
      // Step size is set on every call so changes to dt take effect at once.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0E-5, 1.0E-5);
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      // A restricted step goes at most to the solver's maximum step; a normal step advances by dt.
      double internalTimeStep = (restrictedStep)? __eventSolver.maxStep():__eventSolver.step();
      int i = 0;
      // The integrated state is written back to the model fields, which the view and _constraints1
      // read.
      x = __state[i++];
      y = __state[i++];
      vx = __state[i++];
      vy = __state[i++];
      t = __state[i++];
      // A NaN step size signals solver failure; the state has already been copied back.
      if (Double.isNaN(internalTimeStep)) __errorAction();
      return internalTimeStep;
    }
    public double[] getState() {  return __state;  }

    public void getRate(double[] _state_, double[] _rate_) {
      // The last slot, the rate of t, is cleared first and then set to 1 below, since t advances
      // at unit rate.
      _rate_[_rate_.length-1] = 0;
      int i = -1;
      double x = _state_[++i];
      double y = _state_[++i];
      double vx = _state_[++i];
      double vy = _state_[++i];
      double t = _state_[++i];
      i = 0;
      _rate_[i++] = vx;
      _rate_[i++] = vy;
      // With the field along z, q v × B gives (q vy Bz, -q vx Bz). fx and fy keep the values from
      // the latest rate evaluation for _constraints1.
      _rate_[i++] = (fx=calF(x,y,vy))/m;
      _rate_[i++] = (fy=-calF(x,y,vx))/m;
      _rate_[i++] = 1;
    }
  } // end of _ODE_evolution1 ODE

  // _constraints FunctionPanel

  public void _constraints1() {
    // Radius of curvature r = m v²/f. With q = m = Bz = 1 and speed 50 inside a region, f = 50 and
    // r = 50. Outside the regions f = 0 and r is reported as 0.
    v = Math.sqrt(vx*vx+vy*vy);
    f = Math.sqrt(fx*fx+fy*fy);
    if (f!=0)
      r = m*v*v/f;
    else
      r = 0;
  } // end of _constraints1 Function Panel


  // Magnetic force for velocity component v; zero outside the field strips
  public double calF(double x,double y,double v ) {
          // The first test is zero when |x| > w2. The second is zero when y is more than w2 from
          // both ymin and ymax. With w2 = 80 and ymax = 100 the upper region is y in [20, 180] and
          // the lower one is y in [-180, -20].
          if (  (x-w2)*(x+w2) > 0 )
                return 0;
          else if ( (y-w2 -ymin)*(y+w2 -ymin) > 0 && (y-w2 -ymax)*(y+w2 -ymax) > 0 )
                return 0;
          else
                return q*v*Bz;
  }


  /**
   * The w slider ranges from xmax/2 to 2·xmax, which is 50 to 200.
   */
  public double _method_for_sliderw_minimum() {
          return xmax/2;
  }


  public double _method_for_sliderw_maximum() {
          return 2*xmax;
  }


  /**
   * Dragging or releasing the width slider re-initializes, so the w2 and marker flags follow the
   * new width.
   */
  public void _method_for_sliderw_dragaction() {
    _initialize();
  }


  public void _method_for_sliderw_action() {
    _initialize();
  }


  public double _method_for_arrow3D_z() {
          return 0;
  }


  public double _method_for_arrow3D_sizeZ() {
          return 0;
  }


  public double _method_for_particle3D_z() {
          return 0;
  }


  public double _method_for_box3D_z() {
  return d + h/2;
  }


  public double _method_for_box3D2_z() {
  return -d - h/2;
  }


  public double _method_for_text3D_x() {
  return w/2;
  }


  public double _method_for_text3D_z() {
  return d + h/2;
  }


  public double _method_for_text3D2_x() {
  return w/2;
  }


  public double _method_for_text3D2_z() {
  return -d - h/2 ;
  }


  public double _method_for_box3D3_z() {
  return d + h/2;
  }


  public double _method_for_box3D22_z() {
  return -d - h/2;
  }


  public double _method_for_text3D3_x() {
  return w/2;
  }


  public double _method_for_text3D3_z() {
  return d + h/2;
  }


  public double _method_for_text3D22_x() {
  return w/2;
  }


  public double _method_for_text3D22_z() {
  return -d - h/2 ;
  }


  public double _method_for_arrowSet3D_sizeZ() {
 // -2d spans the gap between the two boxes, from z = d down to z = -d.
 return -2*d;
  }


  public double _method_for_arrowSet3D2_sizeZ() {
 return -2*d;
  }


  /**
   * Position and velocity sliders are enabled only while paused; the next step then picks up the
   * edit through __pushState.
   */
  public boolean _method_for_slidervx_enabled() {
          return this._isPaused();
  }


  public boolean _method_for_slidervx2_enabled() {
          return this._isPaused();
  }


  public boolean _method_for_sliderx_enabled() {
          return this._isPaused();
  }


  public boolean _method_for_sliderx2_enabled() {
          return this._isPaused();
  }


  public void _method_for_playPauseButton2_actionOn() {
           _play();
  }


  public void _method_for_playPauseButton2_actionOff() {
           _pause();
  }


  public void _method_for_resetButton2_action() {
           _reset();
  }


  /**
   * The d slider is capped at xmax/2, which is 50.
   */
  public double _method_for_sliderd_maximum() {
          return xmax/2;
  }


}
