/*
 * Follows the particle's path and the run controls of a paused model. Some tests step the model by
 * hand with Swing.step, and others let the timer run and poll it with Swing.waitFor. The path
 * checks assume the start state that reset restores (x = -50, y = 0, vx = 0, vy = 50, q = 1) and a
 * time step of 0.02 per frame. Other tests switch pages and solvers by name through the model and
 * read the solver's results directly.
 */
package users.br.ahmed.chargeinNS_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

class MotionTest extends PausedModelTest {
  @Test
  void particleGoesStraightThenTurnsOnCirclesAndClosesTheLoop() throws Exception {
    Swing.run(() -> {
      // Below y = 18.5 the particle is expected to move straight up at x = -50, with r still 0.
      while (model.y < 18.5) {
        Swing.step(model);
        assertEquals(-50, model.x, 1e-9);
        assertEquals(0, model.r);
      }
      // After that, the particle is expected on a circle of radius 50 about (0, 20) at speed 50. r
      // is checked only above y = 21, where it is expected to be set. The loop ends when the
      // particle comes back down to y = 20, near x = 50.
      do {
        Swing.step(model);
        assertEquals(50, Math.hypot(model.x, model.y - 20), 0.5);
        assertEquals(50, model.v, 0.01);
        if (model.y > 21) assertEquals(50, model.r, 0.01);
      } while (model.vy > 0 || model.y > 20);
      assertEquals(50, model.x, 0.5);
      assertTrue(model.vy < 0);
      while (model.t < 2 * Math.PI + 1.6) Swing.step(model);
      // The stepping above runs until t ≥ 2π + 1.6. A full turn of radius 50 at speed 50 takes
      // 2π·50/50 = 2π, and 1.6 at speed 50 covers 80 more units. By then the particle is expected
      // back near (-50, 0).
      assertEquals(-50, model.x, 1);
      assertEquals(0, model.y, 1);
      assertEquals(50, model.v, 0.01);
    });
  }

  @Test
  void pauseStopsTheMotionAndPlayGoesOnFromThere() throws Exception {
    // Here the timer moves the model, so the test thread waits until t passes 0.1.
    Swing.run(model::_play);
    assertTrue(Swing.waitFor(() -> model.t > 0.1));
    double[] stopped = new double[2];
    Swing.run(() -> {
      model._pause();
      stopped[0] = model.t;
      stopped[1] = model.y;
    });
    // After 300 ms, t and y must still match the values read at the pause.
    Thread.sleep(300);
    Swing.run(() -> {
      assertTrue(model._isPaused());
      assertEquals(stopped[0], model.t);
      assertEquals(stopped[1], model.y);
      model._play();
    });
    assertTrue(Swing.waitFor(() -> model.t > stopped[0]));
    assertTrue(model.y > stopped[1]);
  }

  @Test
  void resetBringsBackTheStartValuesAndPlays() throws Exception {
    Swing.run(() -> {
      // q and w are changed and the model is stepped. reset is then expected to restore the start
      // state, with w = 160 and w2 = 80, and to play, as Simulation.reset does when autoplay is
      // on.
      model.q = -1;
      model.w = 100;
      for (int i = 0; i < 50; i++) Swing.step(model);
      model._reset();
      assertTrue(model._simulation.isPlaying());
      assertEquals(0, model.t);
      assertEquals(-50, model.x);
      assertEquals(0, model.y);
      assertEquals(0, model.vx);
      assertEquals(50, model.vy);
      assertEquals(1, model.q);
      assertEquals(160, model.w);
      assertEquals(80, model.w2);
    });
  }

  @Test
  void pagesAndSolverCanBeChangedByName() throws Exception {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    Swing.run(() -> {
      // With Evol Page off, a frame leaves t at 0. Once the page is on again with RK4, one frame
      // advances t by 0.02.
      model._setPageEnabled("Evol Page", false);
      Swing.step(model);
      assertEquals(0, model.t);
      model._setPageEnabled("Evol Page", true);
      model._setSolverClass("Evol Page", RK4.class);
      Swing.step(model);
      assertEquals(0.02, model.t, 1e-12);
      assertNotNull(model._getODE("Evol Page"));
      assertNull(model._getODE("No Page"));
      assertNull(model._getEventSolver("No Page"));
      // Both calls with an unknown page only print a warning. Output is captured into printed, and
      // the streams are restored in the finally block.
      try {
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printed, true));
        model._setPageEnabled("No Page", false);
        model._setSolverClass("No Page", RK4.class);
      } finally {
        System.setOut(out);
        System.setErr(err);
      }
    });
    assertTrue(printed.toString().contains("_setPageEnabled() warning. Page not found: No Page"));
    assertTrue(printed.toString().contains("There is no ODE with this name No Page"));
  }

  @Test
  void stateTurnedNaNMakesTheSolverFail() throws Exception {
    Swing.run(() -> {
      EJSODE ode = model._getODE("Evol Page");
      ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
      // With m = 0 a step is expected to return NaN and an error message naming NaN. With m = 1
      // restored, a step is expected to return 0.02 with no message. initializeSolver runs after
      // each change of m, before the step.
      model.m = 0;
      ode.initializeSolver();
      assertTrue(Double.isNaN(solver.step()));
      assertTrue(solver.getErrorMessage().contains("NaN"));
      model.m = 1;
      ode.initializeSolver();
      assertEquals(0.02, solver.step(), 1e-12);
      assertNull(solver.getErrorMessage());
    });
  }
}
