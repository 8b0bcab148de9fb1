// Stand-in for the EJS library's EjsControl: a table of named values that binds view elements to a model and runs their actions.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static int defaultScreen = 0;

  private final Simulation simulation;
  private final String replaceName;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,Value> table = new HashMap<String,Value>();
  private final Map<String,List<String>> listeners = new HashMap<String,List<String>>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private boolean updateSimulation = true;

  /** A value of the table. */
  public static class Value {
    private Object object;
    public Object getObject() { return object; }
  }

  /**
   * @param replaceName the element that shows its content in the caller's place instead of its own window
   * @param replaceOwnerFrame the caller's frame that holds that content
   */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  /** The screen the windows open on, when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** While off, a change made on an element does not reach the listeners of its variable. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Images are also looked for under this codebase. */
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.setControl(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  /** The elements have no popup menus here. */
  public void addElementsMenuEntries() { }

  boolean isReplaced(String name) { return name.equals(replaceName); }

  public void addListener(String variable, String call) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(call);
  }

  public void setValue(String name, double value) { setObject(name, value); }
  public void setValue(String name, boolean value) { setObject(name, value); }
  public void setValue(String name, Object value) { setObject(name, value); }

  private void setObject(String name, Object value) {
    table.computeIfAbsent(name, key -> new Value()).object = value;
  }

  public Value getValue(String name) { return table.get(name); }
  public double getDouble(String name) { return ((Number) table.get(name).object).doubleValue(); }
  public int getInt(String name) { return (int) getDouble(name); }
  boolean hasVariable(String name) { return table.containsKey(name); }

  /** An element changed the variable: the table takes the value, then the variable's listeners run. */
  void variableEdited(String name, Object value) {
    setObject(name, value);
    if (!updateSimulation) return;
    for (String call : listeners.getOrDefault(name, new ArrayList<String>())) invoke(call);
  }

  /** Runs call text such as {@code _model.method()} or {@code apply("w")}; without a target it goes to the simulation. */
  Object invoke(String call) {
    int open = call.indexOf('(');
    String method = call.substring(0, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    Object target = simulation;
    int dot = method.lastIndexOf('.');
    if (dot >= 0) {
      target = targets.get(method.substring(0, dot));
      method = method.substring(dot + 1);
    }
    try {
      if (argument.isEmpty()) return accessible(target.getClass().getMethod(method)).invoke(target);
      String text = argument.substring(1, argument.length() - 1);
      return accessible(target.getClass().getMethod(method, String.class)).invoke(target, text);
    } catch (InvocationTargetException exception) {
      if (exception.getCause() instanceof RuntimeException) throw (RuntimeException) exception.getCause();
      throw new IllegalStateException(call, exception.getCause());
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException("Cannot run " + call, exception);
    }
  }

  private static Method accessible(Method method) {
    method.setAccessible(true);
    return method;
  }

  /** Sends the model's values to the table; the view fills it in. */
  public void propagateValues() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.onInitialize();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.onReset();
  }
}
