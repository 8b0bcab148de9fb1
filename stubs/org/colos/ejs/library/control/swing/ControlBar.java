// Stand-in for the EJS library's ControlBar: a progress bar that shows a variable and its formatted value.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  private final JProgressBar bar = new JProgressBar();
  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format = null;

  public ControlBar() { bar.setStringPainted(true); }

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "minimum": minimum = toDouble(value); break;
      case "maximum": maximum = toDouble(value); break;
      case "format": format = new DecimalFormat(value.toString()); break;
      default: super.applyProperty(property, value); return;
    }
    bar.setMinimum(JSliderDouble.ticks(minimum));
    bar.setMaximum(JSliderDouble.ticks(maximum));
    bar.setValue(JSliderDouble.ticks(this.value));
    if (format != null) bar.setString(format.format(this.value));
  }
}
