/*
 * Starts the program as main does and checks the window it opens, its running timer, its images
 * and how it formats numbers under another locale. Each test ends with _onExit in a finally block,
 * so the timer is stopped even when an assertion fails.
 */
package users.br.ahmed.chargeinNS_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Locale;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class ProgramTest {
  @Test
  void startOpensTheFrameAndPlays() throws Exception {
    chargeinNS model = new chargeinNS(new String[0]);
    try {
      Swing.run(() -> {
        JFrame frame = (JFrame) model._view.getComponent("drawingFrame");
        assertEquals("Frame", frame.getTitle());
        assertTrue(frame.isShowing());
        // The drawing frame is expected at 659 × 600, with sliderw north, the 3D panel in the
        // centre, sliderd east and panel south.
        assertEquals(new Dimension(659, 600), frame.getSize());
        BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
        assertSame(model._view.sliderw, layout.getLayoutComponent(BorderLayout.NORTH));
        assertSame(model._view.drawingPanel3D, layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(model._view.sliderd, layout.getLayoutComponent(BorderLayout.EAST));
        assertSame(model._view.panel, layout.getLayoutComponent(BorderLayout.SOUTH));
        assertTrue(model._simulation.isPlaying());
      });
      assertTrue(Swing.waitFor(() -> model.t > 0.1));
      // Every resource path the model lists must be found on the class path, and both buttons must
      // have loaded their icons.
      for (String image : chargeinNS._getEjsResources()) assertNotNull(getClass().getResource(image), image);
      assertNotNull(model._view.playPauseButton2.getIcon());
      assertNotNull(model._view.resetButton2.getIcon());
    } finally {
      Swing.run(model::_onExit);
    }
  }

  @Test
  void numbersShowADecimalPointUnderACommaLocale() throws Exception {
    Locale locale = Locale.getDefault(Locale.Category.FORMAT);
    // German formatting uses a comma for decimals, yet the bar is still expected to read "v=50.0".
    // The default locale is JVM-wide, so the finally block puts it back.
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
    chargeinNS model = new chargeinNS(new String[0]);
    try {
      Swing.run(() -> assertEquals("v=50.0", model._view.bar.getString()));
    } finally {
      Swing.run(model::_onExit);
      Locale.setDefault(Locale.Category.FORMAT, locale);
    }
  }
}
