// Stand-in for the EJS library's View: what the simulation and the model ask of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void read();
  void read(String name);
  void propagateValues();
  void blockVariable(String name);
  void update();
  void initialize();
  void reset();
}
