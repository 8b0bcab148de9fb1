// Stand-in for the EJS library's translator: no translation ships, so every text keeps its default.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
  public String translateString(String key, String defaultValue) { return defaultValue; }
}
