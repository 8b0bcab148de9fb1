// Stand-in for the EJS library's ControlButton: a button with an image that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userEdit("action", null, "action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void applyProperty(String property, Object value) {
    if (property.equals("image")) button.setIcon(ResourceLoader.getIcon(value.toString()));
    else super.applyProperty(property, value);
  }
}
