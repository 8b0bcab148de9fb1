// Stand-in for the Open Source Physics ODE: a state and the rate of change of each of its variables.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
