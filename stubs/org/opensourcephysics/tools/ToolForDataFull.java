// Stand-in for the Open Source Physics full data tool; it shows nothing.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
