// Stand-in for the Open Source Physics 3D circle: a filled oval of its x size at its position.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class ElementCircle extends Element {
  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D centre = panel.project(x, y, z);
    int diameter = Math.max(4, (int) (sizeX * panel.getScale()));
    int left = (int) centre.getX() - diameter / 2, top = (int) centre.getY() - diameter / 2;
    g.setColor(fillColor);
    g.fillOval(left, top, diameter, diameter);
    g.setColor(lineColor);
    g.drawOval(left, top, diameter, diameter);
  }
}
