// Stand-in for the EJS library's 3D arrow set: numberOfElements arrows whose properties each take an array or one value for all.
package org.colos.ejs.library.control.display3d;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;

import org.opensourcephysics.display3d.core.Element;
import org.opensourcephysics.display3d.core.ElementArrow;
import org.opensourcephysics.display3d.core.Group;

public class ControlArrowSet3D extends ControlElement3D {
  private final Map<String,Object> values = new LinkedHashMap<String,Object>();

  public ControlArrowSet3D() { super(new Group()); }

  @Override
  protected void applyProperty(String property, Object value) {
    Group group = (Group) element;
    if (property.equals("numberOfElements")) {
      int count = (int) toDouble(value);
      if (count == group.getElements().size()) return;
      group.removeAllElements();
      for (int i = 0; i < count; i++) group.addElement(new ElementArrow());
      values.forEach(this::applyToArrows);
    }
    else {
      values.put(property, value);
      applyToArrows(property, value);
    }
  }

  private void applyToArrows(String property, Object value) {
    int i = 0;
    for (Element arrow : ((Group) element).getElements()) {
      if (value != null && value.getClass().isArray()) {
        if (i < Array.getLength(value)) applyTo(arrow, property, Array.get(value, i));
      }
      else applyTo(arrow, property, value);
      i++;
    }
  }
}
