// Stand-in for the Open Source Physics 3D trail: a line through the points added, keeping at most a maximum number of them.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayDeque;

import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;

public class MultiTrail extends Element {
  private final ArrayDeque<double[]> points = new ArrayDeque<double[]>();
  private int maximumPoints = 0;

  /** At most this many points are kept; 0 keeps all. */
  public synchronized void setMaximumPoints(int maximum) {
    maximumPoints = maximum;
    trim();
  }

  public synchronized void addPoint(double x, double y, double z) {
    points.addLast(new double[] { x, y, z });
    trim();
  }

  private void trim() {
    while (maximumPoints > 0 && points.size() > maximumPoints) points.removeFirst();
  }

  public synchronized void clear() { points.clear(); }

  public synchronized double[][] getPoints() { return points.toArray(new double[0][]); }

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D last = null;
    for (double[] point : getPoints()) {
      Point2D next = panel.project(point[0], point[1], point[2]);
      if (last != null) line(g, last, next);
      last = next;
    }
  }
}
