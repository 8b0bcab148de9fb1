// Stand-in for the EJS library's JSliderDouble: a slider over doubles, whose int value is the double times 100, showing its formatted value.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final double SCALE = 100;

  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format = null;

  public double getDoubleValue() { return value; }

  void setDoubleMinimum(double minimum) { this.minimum = minimum; adjust(); }
  void setDoubleMaximum(double maximum) { this.maximum = maximum; adjust(); }
  void setDoubleValue(double value) { this.value = value; adjust(); }

  void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    adjust();
  }

  /** The int value of the underlying slider for a double. */
  static int ticks(double value) { return (int) Math.round(value * SCALE); }

  /** The user moved the thumb. */
  void takeTick() { value = getValue() / SCALE; adjust(); }

  private void adjust() {
    setMinimum(ticks(Math.min(minimum, maximum)));
    setMaximum(ticks(maximum));
    setValue(ticks(value));
    if (format == null) return;
    String text = format.format(value);
    if (!(getBorder() instanceof TitledBorder)) setBorder(new TitledBorder(text));
    else if (!text.equals(((TitledBorder) getBorder()).getTitle())) {
      ((TitledBorder) getBorder()).setTitle(text);
      repaint();
    }
  }
}
