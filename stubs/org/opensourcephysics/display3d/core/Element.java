// Stand-in for the Open Source Physics 3D element: a position, a size, colours and a way to draw itself in a DrawingPanel3D.
package org.opensourcephysics.display3d.core;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public abstract class Element {
  protected double x, y, z, sizeX = 1, sizeY = 1, sizeZ = 1;
  protected boolean visible = true;
  protected Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  protected float lineWidth = 1;

  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setZ(double z) { this.z = z; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setSizeZ(double sizeZ) { this.sizeZ = sizeZ; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public void setLineColor(Color color) { lineColor = color; }
  public void setFillColor(Color color) { fillColor = color; }
  public void setLineWidth(double width) { lineWidth = (float) width; }

  public double getX() { return x; }
  public double getZ() { return z; }
  public boolean isVisible() { return visible; }

  /** Draws the element, when visible, with its line colour and width. */
  void paint(Graphics2D g, DrawingPanel3D panel) {
    if (!visible) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    draw(g, panel);
  }

  protected abstract void draw(Graphics2D g, DrawingPanel3D panel);

  /** A line between two projected points. */
  protected static void line(Graphics2D g, Point2D from, Point2D to) {
    g.drawLine((int) from.getX(), (int) from.getY(), (int) to.getX(), (int) to.getY());
  }
}
