// Stand-in for the EJS library's video capture tool; it records nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
