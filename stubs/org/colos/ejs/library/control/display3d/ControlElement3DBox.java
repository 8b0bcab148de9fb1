// Stand-in for the EJS library's 3D box element.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementBox;

public class ControlElement3DBox extends ControlElement3D {
  public ControlElement3DBox() { super(new ElementBox()); }
}
