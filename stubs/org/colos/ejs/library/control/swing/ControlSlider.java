// Stand-in for the EJS library's ControlSlider: a slider bound to a variable, with an action while dragging and on release.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting = false;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (setting) return;
      set(slider::takeTick);
      userEdit("variable", slider.getDoubleValue(), slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "variable": set(() -> slider.setDoubleValue(toDouble(value))); break;
      case "minimum": set(() -> slider.setDoubleMinimum(toDouble(value))); break;
      case "maximum": set(() -> slider.setDoubleMaximum(toDouble(value))); break;
      case "format": set(() -> slider.setFormat(value.toString())); break;
      case "orientation": slider.setOrientation(value.equals("VERTICAL") ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      default: super.applyProperty(property, value);
    }
  }

  /** Changes the slider without taking it for a user's change. */
  private void set(Runnable change) {
    setting = true;
    try { change.run(); }
    finally { setting = false; }
  }
}
