// Stand-in for the EJS library's 3D arrow element.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementArrow;

public class ControlElement3DArrow extends ControlElement3D {
  public ControlElement3DArrow() { super(new ElementArrow()); }
}
