// Stand-in for the EJS library's 3D drawing panel element: the box shown, the camera's azimuth and altitude, and the elements drawn.
package org.colos.ejs.library.control.display3d;

import java.util.Arrays;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;

public class ControlDrawingPanel3D extends ControlElement {
  private static final List<String> BOUNDS =
    Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ");
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void applyProperty(String property, Object value) {
    if (BOUNDS.contains(property)) panel.setBound(BOUNDS.indexOf(property), toDouble(value));
    else if (property.equals("cameraAzimuth")) panel.setCameraAzimuth(toDouble(value));
    else if (property.equals("cameraAltitude")) panel.setCameraAltitude(toDouble(value));
    else super.applyProperty(property, value);
  }

  @Override
  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override
  protected void onUpdate() { panel.repaint(); }
}
