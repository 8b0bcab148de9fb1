// Stand-in for the EJS library's LauncherApplet: an applet that holds a model and shows its main window inside itself.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.display.OSPRuntime;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  @Override
  public void init() {
    OSPRuntime.appletMode = true;
  }

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
      if (parent instanceof Frame) return (Frame) parent;
    }
    return null;
  }

  /** Moves the content of the model's window of that name into this applet and keeps that window hidden. */
  public void captureWindow(Model model, String name) {
    Component content = ((ControlFrame) model._getView().getElement(name)).capture();
    getContentPane().add(content);
    validate();
  }
}
