// Stand-in for the Open Source Physics 3D arrow: a line from its position along its size, with a head.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class ElementArrow extends Element {
  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D from = panel.project(x, y, z), to = panel.project(x + sizeX, y + sizeY, z + sizeZ);
    double dx = to.getX() - from.getX(), dy = to.getY() - from.getY(), length = Math.hypot(dx, dy);
    if (length < 1) return;
    line(g, from, to);
    double head = Math.min(8, length / 3), ux = dx / length * head, uy = dy / length * head;
    line(g, to, new Point2D.Double(to.getX() - ux - uy / 2, to.getY() - uy + ux / 2));
    line(g, to, new Point2D.Double(to.getX() - ux + uy / 2, to.getY() - uy - ux / 2));
  }
}
