// Stand-in for the EJS library's 3D text element: a text and its font ("name,style,size").
package org.colos.ejs.library.control.display3d;

import java.awt.Font;

import org.opensourcephysics.display3d.core.ElementText;

public class ControlElement3DText extends ControlElement3D {
  public ControlElement3DText() { super(new ElementText()); }

  @Override
  protected void applyProperty(String property, Object value) {
    if (property.equals("text")) ((ElementText) element).setText(value.toString());
    else if (property.equals("font")) {
      String[] parts = value.toString().split(",");
      int style = parts[1].contains("BOLD") ? Font.BOLD : Font.PLAIN;
      if (parts[1].contains("ITALIC")) style |= Font.ITALIC;
      ((ElementText) element).setFont(new Font(parts[0], style, Integer.parseInt(parts[2].trim())));
    }
    else super.applyProperty(property, value);
  }
}
