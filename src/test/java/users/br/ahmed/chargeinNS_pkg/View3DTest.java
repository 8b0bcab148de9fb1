/*
 * Checks that the 3D elements follow the paused model. The trail adds a point each frame up to
 * npt, the two arrow sets mirror the grid and its marks, and the boxes and labels move with the
 * pole gap d. Frames run through Swing.step inside Swing.run.
 */
package users.br.ahmed.chargeinNS_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.display3d.core.Element;

class View3DTest extends PausedModelTest {
  @Test
  void trailKeepsAtMostNptPointsAndResetEmptiesIt() throws Exception {
    Swing.run(() -> {
      // reset starts the timer, so the model is paused again before the frames are stepped by
      // hand.
      model._reset();
      model._pause();
      int before = view.trail3D.getPoints().length;
      for (int i = 0; i < 10; i++) Swing.step(model);
      double[][] points = view.trail3D.getPoints();
      assertEquals(before + 10, points.length);
      assertArrayEquals(new double[] { model.x, model.y, 0 }, points[points.length - 1]);
      // Lowering npt to 4 trims the trail at the next frame, and reset leaves only the start point
      // (-50, 0, 0).
      model.npt = 4;
      Swing.step(model);
      assertEquals(4, view.trail3D.getPoints().length);
      model._reset();
      assertArrayEquals(new double[][] { { -50, 0, 0 } }, view.trail3D.getPoints());
    });
  }

  @Test
  void arrowSetsTakeTheGridAndItsMarks() throws Exception {
    Swing.run(() -> {
      List<Element> upper = view.arrowSet3D.getElements(), lower = view.arrowSet3D2.getElements();
      assertEquals(model.n2, upper.size());
      // Element i of each set stands for grid point i. It is shown when sp[i] is true, with the
      // upper arrow at x = xp[i] and the lower arrow at z = d.
      for (int i = 0; i < model.n2; i++) {
        assertEquals(model.sp[i], upper.get(i).isVisible());
        assertEquals(model.sp[i], lower.get(i).isVisible());
        assertEquals(model.xp[i], upper.get(i).getX());
        assertEquals(model.d, lower.get(i).getZ());
      }
    });
  }

  @Test
  void boxesAndLabelsFollowThePoleGap() throws Exception {
    Swing.run(() -> {
      // 3000 on the slider gives d = 30. The boxes and labels are then expected at z = ±42.5, and
      // the first upper arrow at z = 30.
      view.sliderd.setValue(3000);
      assertEquals(30, model.d);
      assertEquals(42.5, view.box3D.getZ());
      assertEquals(-42.5, view.box3D2.getZ());
      assertEquals(42.5, view.text3D3.getZ());
      assertEquals(-42.5, view.text3D22.getZ());
      assertEquals(30, view.arrowSet3D.getElements().get(0).getZ());
    });
  }
}
