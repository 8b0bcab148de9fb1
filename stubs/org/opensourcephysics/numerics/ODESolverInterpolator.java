// Stand-in for the Open Source Physics solver interface: steps of a fixed internal size, written into the ODE's state.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  void setInternalStepSize(double stepSize);
  double getInternalStepSize();
  /** One step of the internal step size; returns the step done. */
  double internalStep();
}
