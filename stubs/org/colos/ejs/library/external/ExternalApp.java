// Stand-in for the EJS library's link to an external application; this model links none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
