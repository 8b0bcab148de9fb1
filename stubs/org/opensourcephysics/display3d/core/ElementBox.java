// Stand-in for the Open Source Physics 3D box: the twelve edges of a box centred at its position.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class ElementBox extends Element {
  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D[] corners = new Point2D[8];
    for (int i = 0; i < 8; i++) {
      corners[i] = panel.project(x + ((i & 1) - 0.5) * sizeX, y + ((i >> 1 & 1) - 0.5) * sizeY, z + ((i >> 2) - 0.5) * sizeZ);
    }
    for (int i = 0; i < 8; i++) {
      for (int bit = 1; bit < 8; bit <<= 1) {
        if ((i & bit) != 0) continue;
        line(g, corners[i], corners[i | bit]);
      }
    }
  }
}
