package users.br.ahmed.chargeinNS_pkg;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** Runs test code on the Swing thread, where the simulation's timer runs too. */
final class Swing {
  interface Block { void run() throws Exception; }

  static void run(Block block) throws Exception {
    AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
    SwingUtilities.invokeAndWait(() -> {
      try { block.run(); } catch (Throwable throwable) { failure.set(throwable); }
    });
    if (failure.get() instanceof Exception) throw (Exception) failure.get();
    if (failure.get() != null) throw (Error) failure.get();
  }

  /** Waits up to five seconds for the condition, checked on the Swing thread. */
  static boolean waitFor(BooleanSupplier condition) throws Exception {
    boolean[] met = new boolean[1];
    for (int i = 0; i < 100 && !met[0]; i++) {
      Thread.sleep(50);
      run(() -> met[0] = condition.getAsBoolean());
    }
    return met[0];
  }

  /** One frame of the run loop, as the simulation's timer does it. */
  static void step(chargeinNS model) {
    model._stepModel();
    model._updateModel();
    model._view.update();
  }
}
