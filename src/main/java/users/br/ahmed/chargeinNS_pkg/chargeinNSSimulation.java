/*
 * Connects a chargeinNS model to its chargeinNSView inside the EJS Simulation framework. The
 * constructor picks a translator based on applet mode and links model and simulation both ways. It
 * then builds the view, sets frame rate and steps per display, and runs reset and autoplay.
 * getWindowsList, getMainWindow and the applet window capture all use the one window name
 * "drawingFrame". setViewLocale pushes translated titles, sizes, texts, slider formats and button
 * images into named view elements. initEmersion adds an eMersion connection only when the
 * launching applet supplies an eMersionURL parameter.
 */
package users.br.ahmed.chargeinNS_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

/**
 * The Simulation class for the chargeinNS program
 */
class chargeinNSSimulation extends Simulation {

  // --------------------------------------------------------------
  // Constructor
  // --------------------------------------------------------------

  /**
   * Constructs the Simulation for a given model
   *
   * @param model the model
   * @param viewName the name of the view to show
   * @param _frame the parent Frame for the view
   * @param _codebase the URL of the codebase
   * @param makeVisible true to start autoplay before resetting, false to reset first
   */
  public chargeinNSSimulation(chargeinNS model, String viewName,
                                       Frame _frame, URL _codebase, boolean makeVisible) {
    super();
    // In applet mode a plain TranslatorUtil is used, while otherwise a TranslatorUtilClass is
    // built around this simulation.
    if (OSPRuntime.appletMode) { translatorUtil = new TranslatorUtil(); } else { translatorUtil = new TranslatorUtilClass(this); }
    videoUtil = new VideoUtilClass();
    // Only the exact value "true" of the osp_ejs property marks running under EJS; any exception
    // while reading it, such as a SecurityException in a restricted applet, falls back to false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(model);
    // The back-reference is set before the view is built, since the view constructor receives this
    // simulation.
    model._simulation = this;
    chargeinNSView view = new chargeinNSView(this,viewName,_frame);
    // The model keeps its own reference to the view before the simulation registers it.
    model._view = view;
    setView(view);
    // The captured window name must match the one returned by getWindowsList and getMainWindow.
    if (model._isApplet()) model._getApplet().captureWindow(model,"drawingFrame");
    setFPS(20);
    // The steps per display come from the model's own preference, read after model and view are in
    // place.
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // The order of autoplay and reset differs with makeVisible: true turns autoplay on before
    // resetting, false resets first and then turns it on.
    if(makeVisible) {
      setAutoplay(true);
      reset();
    }
    else {
      reset();
      setAutoplay(true);
    }
  }

  // --------------------------------------------------------------
  // Overridden methods
  // --------------------------------------------------------------

  @Override
  public List<String> getWindowsList() {
    // The list holds a single entry because the view has only the one frame window.
    List<String> names = new ArrayList<String>();
    names.add("drawingFrame");
    return names;
  }

  @Override
  public String getMainWindow() {
    return "drawingFrame";
  }

  @Override
  protected void setViewLocale() {
    // Each translateString call pairs a resource key with a quoted default, so with no translation
    // the frame keeps the title "Frame" and the size "659,600"; setProperty returns the element,
    // which allows chaining.
    getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"659,600\""));
    // Elements fetched without setProperty have no locale-dependent property here, and the
    // returned element is discarded.
    getView().getElement("sliderw");
    getView().getElement("drawingPanel3D");
    getView().getElement("arrow3D");
    getView().getElement("particle3D");
    getView().getElement("box3D");
    getView().getElement("box3D2");
    getView().getElement("text3D").setProperty("text",translateString("View.text3D.text","\"N\""));
    getView().getElement("text3D2").setProperty("text",translateString("View.text3D2.text","\"S\""));
    getView().getElement("trail3D");
    getView().getElement("arrow3D2");
    getView().getElement("box3D3");
    getView().getElement("box3D22");
    getView().getElement("text3D3").setProperty("text",translateString("View.text3D3.text","\"N\""));
    getView().getElement("text3D22").setProperty("text",translateString("View.text3D22.text","\"S\""));
    getView().getElement("arrowSet3D");
    getView().getElement("arrowSet3D2");
    getView().getElement("panel");
    getView().getElement("buttonsPanel");
    getView().getElement("panel3");
    getView().getElement("panel2");
    // Slider and bar formats pair a short label such as q, m or Bz with the numeric pattern shown
    // beside the value.
    getView().getElement("sliderq").setProperty("format",translateString("View.sliderq.format","\"q=0.0\""));
    getView().getElement("sliderm").setProperty("format",translateString("View.sliderm.format","\"m=0.0\""));
    getView().getElement("sliderB").setProperty("format",translateString("View.sliderB.format","\"Bz=0.0\""));
    getView().getElement("panel4");
    getView().getElement("slidervx").setProperty("format",translateString("View.slidervx.format","\"vx=0.0\""));
    getView().getElement("slidervx2").setProperty("format",translateString("View.slidervx2.format","\"vy=0.0\""));
    getView().getElement("bar").setProperty("format",translateString("View.bar.format","\"v=0.0\""));
    getView().getElement("sliderx").setProperty("format",translateString("View.sliderx.format","\"x=0.0\""));
    getView().getElement("sliderx2").setProperty("format",translateString("View.sliderx2.format","\"y=0.0\""));
    getView().getElement("bar2").setProperty("format",translateString("View.bar2.format","\"r=0.0\""));
    getView().getElement("panel5");
    // imageOn is the play picture and imageOff the pause picture, so the button's two states show
    // different images.
    getView().getElement("playPauseButton2").setProperty("size",translateString("View.playPauseButton2.size","\"90,35\"")).setProperty("imageOn",translateString("View.playPauseButton2.imageOn","\"_data/play.gif\"")).setProperty("imageOff",translateString("View.playPauseButton2.imageOff","\"_data/pause.gif\""));
    getView().getElement("resetButton2").setProperty("image",translateString("View.resetButton2.image","\"_data/reset.gif\"")).setProperty("size",translateString("View.resetButton2.size","\"90,35\""));
    getView().getElement("sliderd");
    // The superclass call runs last, after all translated properties have been set.
    super.setViewLocale();
  }

  /*	--------------------------------------------------------------
      Add a emersion connection to the inits of applet
      		-------------------------------------------------------------- */
      @Override
      public LauncherApplet initEmersion() {
          // The superclass may return null, which the next check guards against.
          LauncherApplet applet = super.initEmersion();
          // Without an applet or without the eMersionURL parameter, no connection is created and
          // eMersion is left unchanged.
          if (applet!=null && applet.getParameter("eMersionURL")!=null) {
            eMersion = new EmersionConnection(applet, this);
          }
          // The applet is returned whether or not a connection was made, including when it is
          // null.
          return applet;
      }
}
