// Stand-in for the EJS library's Simulation: the run loop on a Swing timer that steps the model and updates its view.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
  private static final ResourceBundle TEXTS = ResourceBundle.getBundle("org.colos.ejs.library.Simulation");

  public TranslatorUtil translatorUtil = null;
  public VideoUtilClass videoUtil = null;
  public EmersionConnection eMersion = null;

  private Model model = null;
  private View view = null;
  private boolean autoplay = false;
  private int stepsPerDisplay = 1;
  private boolean inFrame = false;
  private final Timer timer = new Timer(50, event -> runFrame());

  /** The library's files are on the class path, so its path is not kept. */
  public static void setPathToLibrary(String path) { }

  public static String getEjsString(String key) { return TEXTS.getString(key); }

  /** Nothing here runs differently under the authoring tool. */
  public void setUnderEjs(boolean underEjs) { }
  /** Images are found through the search paths that the model and the applet give ResourceLoader, so the codebase is not kept. */
  public void setCodebase(URL codebase) { }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public View getView() { return view; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  /** No argument changes this simulation; the start options are read by the model's main. */
  public void processArguments(String[] args) { }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }
  protected void setViewLocale() { }

  /** One frame; none starts while another waits, as for the answer to a dialog the model shows. */
  private void runFrame() {
    if (!timer.isRunning() || inFrame) return;
    inFrame = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      model._updateModel();
      view.update();
    } finally {
      inFrame = false;
    }
  }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }

  /** The view's listeners call this with the variable a control changed. */
  public void apply(String variable) { view.read(variable); }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    for (String name : getWindowsList()) {
      Component window = view.getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    model._freeMemory();
  }
}
