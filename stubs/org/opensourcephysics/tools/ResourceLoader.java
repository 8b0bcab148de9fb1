// Stand-in for the Open Source Physics resource loader: finds images on the class path, then under each search path.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The image at that path, or null when it is found nowhere. */
  public static ImageIcon getIcon(String path) {
    URL url = find(path);
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String path) {
    URL url = ResourceLoader.class.getResource("/" + path);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      String base = searchPaths.get(i);
      url = ResourceLoader.class.getResource((base.startsWith("/") ? "" : "/") + base + path);
      if (url == null) url = open(base + path);
    }
    return url;
  }

  private static URL open(String location) {
    try {
      URL url = location.contains(":/") ? new URL(location) : new File(location).toURI().toURL();
      try (InputStream stream = url.openStream()) { return url; }
    } catch (Exception exception) {
      return null;
    }
  }
}
