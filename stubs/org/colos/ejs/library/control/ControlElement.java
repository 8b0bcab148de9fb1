// Stand-in for the EJS library's ControlElement: an element of a view whose properties are constants, variables, calls or actions.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ControlElement {
  private static final List<String> ACTIONS =
    Arrays.asList("action", "dragaction", "actionOn", "actionOff", "onExit", "_ejs_SecondAction_");

  protected EjsControl control = null;
  protected String name = null;
  private final Map<String,String> actions = new HashMap<String,String>();
  private final Map<String,String> variables = new LinkedHashMap<String,String>();
  private final Map<String,String> calls = new LinkedHashMap<String,String>();
  private String position = null;
  private ControlElement parent = null;

  public abstract Object getObject();

  void setControl(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  /** The Swing component that stands for this element in its parent. */
  public Component getComponent() { return (Component) getObject(); }

  /**
   * Sets a property to, in this order: a call between % signs, evaluated at every update; an action's
   * call text; the name of a variable of the control, which the property then follows; a constant.
   */
  public ControlElement setProperty(String property, String value) {
    variables.remove(property);
    calls.remove(property);
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      calls.put(property, value.substring(1, value.length() - 1));
    }
    else if (ACTIONS.contains(property)) actions.put(property, value);
    else if (property.equals("parent")) {
      parent = control.getElement(value);
      parent.addChild(this);
    }
    else if (property.equals("position")) {
      position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
      if (parent != null) parent.addChild(this);
    }
    else if (control.hasVariable(value)) {
      variables.put(property, value);
      applyProperty(property, control.getValue(value).getObject());
    }
    else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      applyProperty(property, value.substring(1, value.length() - 1));
    }
    else applyProperty(property, value);
    return this;
  }

  /**
   * Applies a value to a property: a constant comes as its text, a variable or call as its object.
   * Here the properties every Swing element has; others are taken and have no effect.
   */
  protected void applyProperty(String property, Object value) {
    if (!(getObject() instanceof Component)) return;
    Component component = (Component) getObject();
    switch (property) {
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "size": component.setPreferredSize(toDimension(value)); break;
      default: break;
    }
  }

  /** Whether the view shows this element's content in the caller's place instead of its own window. */
  protected boolean isReplaced() { return control.isReplaced(name); }

  /** The container that holds the children's components. */
  protected Container getContainer() { return (Container) getComponent(); }

  /** Adds a child element with its position, such as BorderLayout's "North", to this element's container. */
  protected void addChild(ControlElement child) {
    Container container = getContainer();
    if (child.position == null) container.add(child.getComponent());
    else container.add(child.getComponent(), child.position);
    container.revalidate();
  }

  /** Follows the variables and calls, then does the element's work of the frame. */
  void refresh() {
    for (Map.Entry<String,String> entry : variables.entrySet()) {
      applyProperty(entry.getKey(), control.getValue(entry.getValue()).getObject());
    }
    for (Map.Entry<String,String> entry : calls.entrySet()) {
      applyProperty(entry.getKey(), control.invoke(entry.getValue()));
    }
    onUpdate();
  }

  protected void onUpdate() { }
  protected void onInitialize() { }
  protected void onReset() { }

  /** A user changed a property: its variable takes the value, then the action runs, then the second action. */
  protected void userEdit(String property, Object value, String action) {
    String variable = variables.get(property);
    if (variable != null) control.variableEdited(variable, value);
    runAction(action);
    runAction("_ejs_SecondAction_");
  }

  protected void runAction(String action) {
    String call = actions.get(action);
    if (call != null) control.invoke(call);
  }

  public static double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    return Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    if (value instanceof Boolean) return (Boolean) value;
    return Boolean.parseBoolean(value.toString().trim());
  }

  /** A colour as "r,g,b[,a]" or by the name of a java.awt.Color constant such as DARKGRAY. */
  public static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] parts = toInts(text);
      return new Color(parts[0], parts[1], parts[2], parts.length > 3 ? parts[3] : 255);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try { return (Color) field.get(null); }
        catch (IllegalAccessException exception) { break; }
      }
    }
    throw new IllegalArgumentException("Not a colour: " + text);
  }

  public static Dimension toDimension(Object value) {
    int[] parts = toInts(value.toString());
    return new Dimension(parts[0], parts[1]);
  }

  public static int[] toInts(String text) {
    return Arrays.stream(text.split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }
}
