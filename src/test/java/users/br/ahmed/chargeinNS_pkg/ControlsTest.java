/*
 * Drives the view's sliders and buttons on a paused model and checks that each change reaches the
 * model's variables, the 3D elements and the labels. Each test runs inside Swing.run, so the
 * control events, the model's listeners and the assertions all happen in order on the Swing
 * thread. Swing.step stands in for the timer when a test needs the model to move. The sliders work
 * in hundredths: 12000 on a slider gives w = 120, and 200 gives Bz = 2.
 */
package users.br.ahmed.chargeinNS_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.display3d.core.Element;

class ControlsTest extends PausedModelTest {
  /**
   * Counts the true entries; the tests use it on the model's sp marks.
   */
  private static int count(boolean[] marks) {
    int count = 0;
    for (boolean mark : marks) if (mark) count++;
    return count;
  }

  /**
   * Counts the arrows a group shows, so the count can be compared with the number of sp marks.
   */
  private static int visible(org.opensourcephysics.display3d.core.Group set) {
    int count = 0;
    for (Element arrow : set.getElements()) if (arrow.isVisible()) count++;
    return count;
  }

  @Test
  void fieldWidthSliderRerunsTheInitPage() throws Exception {
    Swing.run(() -> {
      assertEquals(90, count(model.sp));
      // With w = 120, w2 is expected at half of it, 60. The marked grid is expected to drop from
      // 90 points to 56, and each arrow set to show exactly the marked ones.
      view.sliderw.setValue(12000);
      assertEquals(120, model.w);
      assertEquals(60, model.w2);
      assertEquals(56, count(model.sp));
      assertEquals(56, visible(view.arrowSet3D));
      assertEquals(56, visible(view.arrowSet3D2));
      // At the new width, calF is expected to give 0 for these arguments, and text3D is expected
      // at x = w2 = 60.
      assertEquals(0, model.calF(70, 100, 1));
      assertEquals(60, view.text3D.getX());
    });
  }

  @Test
  void fieldSliderChangesTheRadius() throws Exception {
    Swing.run(() -> {
      view.sliderB.setValue(200);
      // r stays 0 until the particle reaches the field, so the model is stepped by hand until r is
      // set.
      assertEquals(2, model.Bz);
      while (model.r == 0) Swing.step(model);
      // With Bz = 2, r is expected at 25 and v at 50. The progress bars and the slider's titled
      // border show each value with one decimal.
      assertEquals(25, model.r, 0.01);
      assertEquals("r=25.0", view.bar2.getString());
      assertEquals("v=50.0", view.bar.getString());
      assertEquals("Bz=2.0", ((TitledBorder) view.sliderB.getBorder()).getTitle());
    });
  }

  @Test
  void startSlidersWorkOnlyWhilePaused() throws Exception {
    Swing.run(() -> {
      // Playing disables the start sliders for position and velocity, and pausing enables them
      // again.
      view.playPauseButton2.doClick();
      assertTrue(model._simulation.isPlaying());
      assertFalse(view.sliderx.isEnabled());
      assertFalse(view.slidervx2.isEnabled());
      view.playPauseButton2.doClick();
      assertTrue(model._isPaused());
      assertTrue(view.sliderx.isEnabled());
      // With x = -90 and vx = 10, one step of 0.02 gives x = -90 + 10·0.02 = -89.8 and y = 0 +
      // 50·0.02 = 1 from the start vy of 50.
      view.sliderx.setValue(-9000);
      view.slidervx.setValue(1000);
      assertEquals(-90, model.x);
      assertEquals(10, model.vx);
      Swing.step(model);
      assertEquals(-89.8, model.x, 1e-9);
      assertEquals(1, model.y, 1e-9);
    });
  }

  @Test
  void resetButtonResetsAndPlays() throws Exception {
    Swing.run(() -> {
      // After 30 frames, the reset button is expected to bring t and x back to their start values
      // and set the timer running.
      for (int i = 0; i < 30; i++) Swing.step(model);
      view.resetButton2.doClick();
      assertEquals(0, model.t);
      assertEquals(-50, model.x);
      assertTrue(model._simulation.isPlaying());
    });
  }

  @Test
  void listenersWaitWhileTheSimulationIsNotUpdated() throws Exception {
    Swing.run(() -> {
      // While updates are off, a slider move leaves q at 1. Once they are on again, -100 on the
      // slider gives q = -1.
      view.setUpdateSimulation(false);
      view.sliderq.setValue(-50);
      assertEquals(1, model.q);
      view.setUpdateSimulation(true);
      view.sliderq.setValue(-100);
      assertEquals(-1, model.q);
    });
  }

  @Test
  void constantPropertiesAreApplied() throws Exception {
    Swing.run(() -> {
      // These values come from constant properties. ControlElement.setProperty applies a constant
      // once and, unlike a variable, does not apply it again at refresh.
      assertEquals(Color.DARK_GRAY, view.drawingPanel3D.getBackground());
      assertEquals(new Color(128, 0, 0), view.bar.getForeground());
      assertEquals(new Dimension(90, 35), view.resetButton2.getPreferredSize());
      assertTrue(view.panel5.getLayout() instanceof FlowLayout);
      assertEquals(2, ((GridLayout) view.panel4.getLayout()).getRows());
      assertTrue(view.panel2.getLayout() instanceof BoxLayout);
      assertEquals(javax.swing.JSlider.VERTICAL, view.sliderd.getOrientation());
    });
  }
}
