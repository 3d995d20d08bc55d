import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts: it creates the canvas M, its frame buffer M.I with M.G, and
 * starts M's thread. It also keeps the name box and the last command given on it.
 */
public class FW extends MIDlet implements CommandListener {
    public static FW fw;
    public static TextBox TB;
    /** The screen shown now; Lib_font32 reads its size. */
    public static Displayable CD;
    /** The last command given; preview() waits on it and clears it. */
    public static Command LC;

    public void startApp() {
        fw = this;
        M.T = new M();
        M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
        M.G = M.I.getGraphics();
        CD = M.T;
        Display.getDisplay(this).setCurrent(M.T);
        new Thread(M.T).start();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void commandAction(Command c, Displayable d) {
        LC = c;
    }
}
