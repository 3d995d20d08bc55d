// Replacement for the runtime's helper class S, written from the game's calls: numbers, text and
// resources. Convention of the runtime: -1 is true or success, 0 false or failure.

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class S {

    /** The number in s, or 0 where s is no number. */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Opens a resource of the suite as a stream. */
    public static InputStream r(String name) {
        return S.class.getResourceAsStream(name);
    }

    /** Closes a stream opened by r(String). */
    public static void r(InputStream in) throws IOException {
        in.close();
    }

    /** The next line of in, without its line end. */
    public static String nl(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), "UTF-8");
    }

    /** The char code at i in s, 0 past its end. */
    public static int gc(String s, int i) {
        return (i < s.length()) ? s.charAt(i) : 0;
    }
}
