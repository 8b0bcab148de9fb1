// Stand-in for the EJS library's ControlTwoStateButton: a button bound to a boolean, with an image and an action for each state.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = false;
  private Icon imageOn = null, imageOff = null;

  public ControlTwoStateButton() {
    button.addActionListener(event -> userEdit("variable", !state, state ? "actionOn" : "actionOff"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "imageOn": imageOn = ResourceLoader.getIcon(value.toString()); break;
      case "imageOff": imageOff = ResourceLoader.getIcon(value.toString()); break;
      default: super.applyProperty(property, value); return;
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}
