// Stand-in for the EJS library's connection to an eMersion server: it keeps the server's address and opens nothing.
package org.colos.ejs.library;

public class EmersionConnection {
  /** The address of the eMersion server. */
  final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
  }
}
