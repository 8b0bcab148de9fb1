/*
 * Checks the two ways the simulation runs inside a caller's window, as a model pane given a parent
 * frame and as an applet. It also checks the start options read by _common_initialization. In both
 * embeddings the model's own main frame, titled "Frame", is expected never to show, which
 * frameShown checks across all open windows. Components are found by a depth-first walk of the
 * container tree. Most checks run on the Swing thread through Swing.run, and Swing.waitFor polls
 * while the timer moves the model.
 */
package users.br.ahmed.chargeinNS_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;

@SuppressWarnings("removal")
class EmbeddingTest {
  /**
   * True when any showing Frame has the title "Frame", the title ProgramTest expects of the
   * model's drawingFrame.
   */
  private static boolean frameShown() {
    for (Window window : Window.getWindows()) {
      if (window.isShowing() && window instanceof Frame && "Frame".equals(((Frame) window).getTitle())) return true;
    }
    return false;
  }

  /**
   * Adds every component of the given type, the root included, to found in depth-first order and
   * returns that same list.
   */
  private static <T> List<T> find(Component component, Class<T> type, List<T> found) {
    if (type.isInstance(component)) found.add(type.cast(component));
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) find(child, type, found);
    }
    return found;
  }

  /**
   * Reads the values of the JSliderDouble sliders in the order find visits them, so two reads can
   * be compared as lists.
   */
  private static List<Double> sliderValues(Component pane) {
    List<Double> values = new ArrayList<Double>();
    for (JSliderDouble slider : find(pane, JSliderDouble.class, new ArrayList<JSliderDouble>())) values.add(slider.getDoubleValue());
    return values;
  }

  @Test
  void modelPaneRunsInTheCallersFrame() throws Exception {
    JFrame parent = new JFrame();
    JComponent pane = chargeinNS.getModelPane(new String[0], parent);
    assertNotNull(pane);
    Swing.run(() -> {
      // The pane is expected to hold nine such sliders and to leave the model's own frame hidden.
      assertEquals(9, find(pane, JSliderDouble.class, new ArrayList<JSliderDouble>()).size());
      assertFalse(frameShown());
    });
    // The slider values are read once, then polled until they differ; a change shows the model
    // moving while it is held in the pane.
    List<Double> before = new ArrayList<Double>();
    Swing.run(() -> before.addAll(sliderValues(pane)));
    assertTrue(Swing.waitFor(() -> !sliderValues(pane).equals(before)));
    Swing.run(() -> find(pane, JButton.class, new ArrayList<JButton>()).get(0).doClick());
    parent.dispose();
  }

  /**
   * Builds an applet stub with a fixed file:/tmp/ codebase and parameters taken from the map.
   * Map.get gives null for an absent name, so an empty map means no eMersionURL.
   */
  private static AppletStub stub(Map<String,String> parameters) {
    return new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() {
        try { return new URL("file:/tmp/"); } catch (Exception exception) { throw new IllegalStateException(exception); }
      }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    };
  }

  @Test
  void appletHoldsTheSimulation() throws Exception {
    JFrame host = new JFrame();
    // framed sits in a host frame and gets an eMersionURL, while bare has neither, so the test can
    // compare the two.
    chargeinNSApplet framed = new chargeinNSApplet(), bare = new chargeinNSApplet();
    framed.setStub(stub(Map.of("eMersionURL", "http://localhost/eMersion")));
    bare.setStub(stub(Map.of()));
    host.add(framed);
    framed.init();
    bare.init();
    Swing.run(() -> {
      assertFalse(frameShown());
      for (chargeinNSApplet applet : new chargeinNSApplet[] { framed, bare }) {
        // In both applets, the first component of the content pane is expected to be the view's
        // drawingFrame component, and the timer is expected to be running after init.
        assertSame(applet._view.getComponent("drawingFrame"), applet.getContentPane().getComponent(0));
        assertTrue(applet._simulation.isPlaying());
      }
      // Only the applet given an eMersionURL is expected to get an eMersion connection.
      assertNotNull(framed._simulation.eMersion);
      assertNull(bare._simulation.eMersion);
      framed.stop();
      bare.stop();
      // After stop, the framed simulation is expected to be paused, and the bare applet's model to
      // have xp set to null.
      assertTrue(framed._simulation.isPaused());
      assertNull(((chargeinNS) bare._model).xp);
    });
    host.dispose();
  }

  @Test
  void startOptionsSetLookAndFeelAndScreen() throws Exception {
    // These settings are JVM-wide statics, so the finally block restores the screen property, the
    // default screen, window decoration and the look and feel for the tests that follow.
    String nimbus = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
    try {
      System.setProperty("screen", "1");
      // With the screen property at 1, Nimbus named by class and -_doNotDecorateWindows given, the
      // look and feel, the default screen and undecorated frames are expected to follow.
      chargeinNS._common_initialization(new String[] { "-_lookAndFeel", nimbus, "-_doNotDecorateWindows" });
      assertEquals(nimbus, UIManager.getLookAndFeel().getClass().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(1, EjsControl.getDefaultScreen());
      // A second call with the name Metal and without -_doNotDecorateWindows is expected to
      // replace Nimbus and turn decoration back on.
      chargeinNS._common_initialization(new String[] { "-_lookAndFeel", "Metal" });
      assertNotEquals(nimbus, UIManager.getLookAndFeel().getClass().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(0);
      JFrame.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }
}
