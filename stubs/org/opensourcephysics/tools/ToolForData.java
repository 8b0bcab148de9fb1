// Stand-in for the Open Source Physics data tool holder: no tool that would show a model's data is shown or kept here.
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData newTool) { }
}
