// Does a browser's part for chargeinNSApplet: a codebase and parameters, a frame that holds it, init and start, and stop when the frame closes.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import users.br.ahmed.chargeinNS_pkg.chargeinNS;
import users.br.ahmed.chargeinNS_pkg.chargeinNSApplet;

@SuppressWarnings("removal")
public class AppletHost {
  /** @param args an optional eMersionURL parameter */
  public static void main(String[] args) throws Exception {
    URL codebase = new File("target/classes/").toURI().toURL();
    chargeinNSApplet applet = new chargeinNSApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return name.equals("eMersionURL") && args.length > 0 ? args[0] : null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("chargeinNSApplet");
    frame.add(applet);
    frame.setSize(chargeinNS._getEjsAppletDimension());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
