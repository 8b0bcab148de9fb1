// Stand-in for the EJS library's ControlPanel: a panel of the view that lays out its children.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void applyProperty(String property, Object value) {
    if (property.equals("layout")) panel.setLayout(layout(value.toString(), panel));
    else if (property.equals("borderType") && value.equals("LOWERED_ETCHED")) {
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }
    else super.applyProperty(property, value);
  }

  /** A layout as "border", "FLOW:align,hgap,vgap", "GRID:rows,columns,hgap,vgap" or "HBOX". */
  static LayoutManager layout(String spec, Container container) {
    String[] kind = spec.split(":");
    switch (kind[0].toUpperCase()) {
      case "FLOW": {
        String[] parts = kind[1].split(",");
        int align = parts[0].equals("left") ? FlowLayout.LEFT : parts[0].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
      }
      case "GRID": {
        int[] parts = toInts(kind[1]);
        return new GridLayout(parts[0], parts[1], parts[2], parts[3]);
      }
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      default: return new BorderLayout();
    }
  }
}
