// Stand-in for the Open Source Physics 3D group: elements drawn together.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
  private final List<Element> elements = new ArrayList<Element>();

  public void addElement(Element element) { elements.add(element); }
  public void removeAllElements() { elements.clear(); }
  public List<Element> getElements() { return elements; }

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    for (Element element : elements) element.paint(g, panel);
  }
}
