// Stand-in for the Open Source Physics event solver: advances an ODE by its step size in internal steps of its solver, and reports a state that turned NaN.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    setStepSize(stepSize);
    solver.setInternalStepSize(stepSize);
    errorMessage = null;
  }

  /** The solver reads the ODE's state at each step, so going on from the state the model set only clears a past error. */
  public void reinitialize() { errorMessage = null; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  /** This solver does not interpolate. */
  public void setBestInterpolation(boolean best) { }
  /** A fixed-step solver estimates no first step. */
  public void setEstimateFirstStep(boolean estimate) { }
  /** Errors are always reported through the NaN step and getErrorMessage. */
  public void setEnableExceptions(boolean enable) { }
  /** A fixed-step solver has no tolerances. */
  public void setTolerances(double absolute, double relative) { }

  /** The independent variable: the last variable of the state. */
  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public String getErrorMessage() { return errorMessage; }

  /** Advances by the step size in internal steps, the last one shortened to fit; returns the step done, or NaN. */
  public double step() {
    double internal = solver.getInternalStepSize(), done = 0;
    try {
      for (int i = 0; i < maximumInternalSteps && done < stepSize * (1 - 1e-9); i++) {
        solver.setInternalStepSize(Math.min(internal, stepSize - done));
        if (Double.isNaN(checked(solver.internalStep()))) return Double.NaN;
        done += solver.getInternalStepSize();
      }
    } finally {
      solver.setInternalStepSize(internal);
    }
    return done;
  }

  /** One internal step. */
  public double maxStep() { return checked(solver.internalStep()); }

  private double checked(double step) {
    for (double value : solver.getODE().getState()) {
      if (Double.isNaN(value)) {
        errorMessage = "The state of the ODE turned NaN at " + getIndependentVariableValue();
        return Double.NaN;
      }
    }
    return step;
  }
}
