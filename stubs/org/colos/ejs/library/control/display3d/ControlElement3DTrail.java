// Stand-in for the EJS library's 3D trail element: one point of its inputs at each update of the view, emptied by reset and initialize.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.drawing3d.MultiTrail;

public class ControlElement3DTrail extends ControlElement3D {
  private final double[] input = new double[3];

  public ControlElement3DTrail() { super(new MultiTrail()); }

  @Override
  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "inputX": input[0] = toDouble(value); break;
      case "inputY": input[1] = toDouble(value); break;
      case "inputZ": input[2] = toDouble(value); break;
      case "maximumPoints": ((MultiTrail) element).setMaximumPoints((int) toDouble(value)); break;
      default: super.applyProperty(property, value);
    }
  }

  @Override
  protected void onUpdate() { ((MultiTrail) element).addPoint(input[0], input[1], input[2]); }

  @Override
  protected void onInitialize() { ((MultiTrail) element).clear(); }

  @Override
  protected void onReset() { ((MultiTrail) element).clear(); }
}
