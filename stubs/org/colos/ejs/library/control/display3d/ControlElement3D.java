// Stand-in for the EJS library's 3D view elements: the position, size, colour and visibility properties they share.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.Element;

public abstract class ControlElement3D extends ControlElement {
  protected final Element element;

  protected ControlElement3D(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void applyProperty(String property, Object value) {
    applyTo(element, property, value);
  }

  /** Applies a shared property to an element; the camera and interaction properties have no effect. */
  static void applyTo(Element element, String property, Object value) {
    switch (property) {
      case "x": element.setX(toDouble(value)); break;
      case "y": element.setY(toDouble(value)); break;
      case "z": element.setZ(toDouble(value)); break;
      case "sizeX": element.setSizeX(toDouble(value)); break;
      case "sizeY": element.setSizeY(toDouble(value)); break;
      case "sizeZ": element.setSizeZ(toDouble(value)); break;
      case "visible": element.setVisible(toBoolean(value)); break;
      case "lineColor": element.setLineColor(toColor(value)); break;
      case "fillColor": element.setFillColor(toColor(value)); break;
      case "lineWidth": element.setLineWidth(toDouble(value)); break;
      default: break;
    }
  }
}
