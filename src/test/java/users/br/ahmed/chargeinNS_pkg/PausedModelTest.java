package users.br.ahmed.chargeinNS_pkg;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the program as main does, pauses it for the test to drive, and ends it afterwards. */
abstract class PausedModelTest {
  protected chargeinNS model;
  protected chargeinNSView view;

  @BeforeEach
  void start() throws Exception {
    model = new chargeinNS(new String[0]);
    view = model._view;
    Swing.run(model::_pause);
  }

  @AfterEach
  void exit() throws Exception {
    Swing.run(model::_onExit);
  }
}
