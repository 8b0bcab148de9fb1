// Stand-in for the Open Source Physics data tool holder: keeps the tool that would show a model's data; none is shown here.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool = null;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
