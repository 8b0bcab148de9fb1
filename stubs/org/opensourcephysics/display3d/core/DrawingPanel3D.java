// Stand-in for the Open Source Physics 3D drawing panel: a plain renderer that draws its elements as lines, ovals and text under one projection, with no mouse interaction, shading or hidden-surface removal.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  private final double[] box = { -1, 1, -1, 1, -1, 1 };
  private double azimuth = 0, altitude = 0;
  private double scale = 1;

  public void addElement(Element element) { elements.add(element); }

  /** Sets one bound of the box to show: 0 minimum x, 1 maximum x, 2 minimum y, ... 5 maximum z. */
  public void setBound(int index, double value) { box[index] = value; }
  public void setCameraAzimuth(double azimuth) { this.azimuth = azimuth; }
  public void setCameraAltitude(double altitude) { this.altitude = altitude; }

  /** Pixels per unit of the projection last painted. */
  double getScale() { return scale; }

  /** The screen point of (x, y, z): seen from the camera's azimuth and altitude, the box fitted to the panel. */
  public Point2D project(double x, double y, double z) {
    double[] uv = axes(x - (box[0] + box[1]) / 2, y - (box[2] + box[3]) / 2, z - (box[4] + box[5]) / 2);
    return new Point2D.Double(getWidth() / 2.0 + scale * uv[0], getHeight() / 2.0 - scale * uv[1]);
  }

  private double[] axes(double x, double y, double z) {
    double ca = Math.cos(azimuth), sa = Math.sin(azimuth), cb = Math.cos(altitude), sb = Math.sin(altitude);
    return new double[] { -sa * x + ca * y, -sb * ca * x - sb * sa * y + cb * z };
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    double u = 0, v = 0;
    for (int i = 0; i < 8; i++) {
      double[] uv = axes((box[1] - box[0]) / 2 * ((i & 1) * 2 - 1), (box[3] - box[2]) / 2 * ((i >> 1 & 1) * 2 - 1),
                         (box[5] - box[4]) / 2 * ((i >> 2) * 2 - 1));
      u = Math.max(u, Math.abs(uv[0]));
      v = Math.max(v, Math.abs(uv[1]));
    }
    scale = 0.45 * Math.min(getWidth() / u, getHeight() / v);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) element.paint(g, this);
    g.dispose();
  }
}
