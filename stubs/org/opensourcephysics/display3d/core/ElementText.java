// Stand-in for the Open Source Physics 3D text: a text centred at its position.
package org.opensourcephysics.display3d.core;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class ElementText extends Element {
  private String text = "";
  private Font font = null;

  public void setText(String text) { this.text = text; }
  public void setFont(Font font) { this.font = font; }

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    if (font != null) g.setFont(font);
    Point2D at = panel.project(x, y, z);
    int width = g.getFontMetrics().stringWidth(text);
    g.drawString(text, (int) at.getX() - width / 2, (int) at.getY() + g.getFontMetrics().getAscent() / 2);
  }
}
