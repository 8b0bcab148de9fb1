// Stand-in for the EJS library's ControlFrame: a window of the view, or, when the view replaces it, only its content.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private final JPanel content = new JPanel(new BorderLayout());
  private boolean visible = false;
  private boolean waitForReset = false;
  private boolean wasReset = false;
  private boolean captured = false;
  private boolean exit = false;

  public ControlFrame() {
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        frame.dispose();
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** The window, or its content when another program or an applet holds it. */
  @Override
  public Component getComponent() { return isCaptured() ? content : frame; }

  private boolean isCaptured() { return captured || isReplaced(); }

  /** Hands the content to a holder, such as an applet, and keeps the window hidden from then on. */
  public Component capture() {
    captured = true;
    frame.setVisible(false);
    return content;
  }

  @Override
  protected Container getContainer() { return content; }

  @Override
  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": content.setLayout(ControlPanel.layout(value.toString(), content)); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "exit": exit = toBoolean(value); break;
      case "background": content.setBackground(toColor(value)); break;
      case "size": frame.setSize(toDimension(value)); break;
      case "location": locate(toInts(value.toString())); break;
      default: break;
    }
  }

  private void locate(int[] xy) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    Rectangle bounds = screens[screen < screens.length ? screen : 0].getDefaultConfiguration().getBounds();
    frame.setLocation(bounds.x + xy[0], bounds.y + xy[1]);
  }

  private void show() {
    if (isCaptured() || (waitForReset && !wasReset)) return;
    frame.setVisible(visible);
  }

  @Override
  protected void onReset() {
    wasReset = true;
    show();
  }
}
