package users.br.ahmed.chargeinNS_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class chargeinNSApplet extends LauncherApplet {

  static{
    // The translator tool is loaded only when not running as an applet.
    OSPRuntime.loadTranslatorTool=!OSPRuntime.appletMode;
    OSPRuntime.loadExportTool=false; 
  }

	public void init() {
		super.init();

    // The next lines add the model paths
    ResourceLoader.addAppletSearchPath("/users/br/jdoe/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/br/jdoe/");

    ResourceLoader.addSearchPath("users/br/jdoe/");

    // With a parent frame, the model starts its "drawingFrame" inside it; otherwise it runs
    // without a view name or parent.
    if( (getParentFrame()!=null) && (getParentFrame() instanceof Frame) ) {
      _model = new chargeinNS("drawingFrame", getParentFrame(),  getCodeBase(),this,null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new chargeinNS(null,null,getCodeBase(),this,null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView(); 
    }
    _simulation.initEmersion();
	} // End of init

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

	/**
	 * Stopping the applet runs the model's exit handling.
	 */
	public void stop() {
  _model._onExit();
	}

} // End of the chargeinNSApplet class
