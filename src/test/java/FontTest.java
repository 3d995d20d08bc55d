/*
 * Checks Lib_font32 against the booted game's frame buffer M.I: width measures, the colour of
 * drawn glyphs, wrapping and scrolling of formatted text inside a window, and picture lines. The
 * font, window, leading and image list are static state of Lib_font32 that all tests share. So
 * each test picks its font first and sets its own window, and the one test that changes leading
 * puts it back to 0. Pixels are read back through getRGB with the alpha byte dropped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Lib_font32 with the game's two fonts, drawing on the game's screen M.I. */
public class FontTest {

    @BeforeClass
    public static void boot() throws Exception {
        // Phone.boot returns at once once FW.fw is set, so the game boots only once for the whole
        // JVM.
        Phone.boot();
    }

    private static int pixel(int x, int y) {
        // Reads one pixel as 0xRRGGBB; the mask drops alpha so the result compares with plain
        // colour constants.
        int[] rgb = new int[1];
        M.I.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    private static int count(int rgb, int x, int y, int w, int h) {
        // Counts the pixels of the w by h box at x, y that equal rgb exactly: i runs over columns,
        // j over rows.
        int n = 0;
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                n += (pixel(i, j) == rgb) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void textIsDrawnInTheChosenColourAndMeasured() {
        Lib_font32.font(1);
        int w = Lib_font32.textwidth("Ж");
        // Widths add up: two glyphs measure twice one, and the space between them measures as much
        // as the digit 0.
        assertEquals(2 * w, Lib_font32.textwidth("ЖЖ"));
        assertEquals(2 * w + Lib_font32.textwidth("0"), Lib_font32.textwidth("Ж Ж"));
        Lib_font32.color(255, 255, 0, 0);
        Lib_font32.drawstring("Ж", 10, 10);
        // More than 10 red pixels inside the measured box shows that a whole glyph was drawn
        // there, not a stray dot.
        assertTrue(count(0xFF0000, 10, 10, w, Lib_font32.textheight()) > 10);
        Lib_font32.color(255, 0, 0, 255);
        Lib_font32.drawstring("Ж", 10, 10);
        // Redrawing the same glyph in blue must cover every red pixel, so a glyph is drawn the
        // same way each time and a colour change takes effect at once.
        assertEquals(0, count(0xFF0000, 10, 10, w, Lib_font32.textheight()));
    }

    @Test
    public void formatWrapsToTheWindowAndScrollsWithinTheText() {
        Lib_font32.font(0);
        int h = Lib_font32.textheight();
        // The window is 200 wide and three lines tall, so 30 words must wrap to more than three
        // lines and leave room to scroll.
        Lib_font32.textwindow(0, 0, 200, 3 * h);
        StringBuffer words = new StringBuffer();
        for (int i = 0; i < 30; i++) {
            words.append("слово ");
        }
        // format returns the laid-out height in pixels and leaves the lines in the Vector
        // Lib_font32.text.
        int height = Lib_font32.format(words.toString(), 0);
        int lines = Lib_font32.text.size();
        assertTrue(lines > 3);
        assertEquals(lines * h, height);
        for (int i = 0; i < lines; i++) {
            assertTrue(Lib_font32.textwidth((String) Lib_font32.text.elementAt(i)) <= 200);
        }
        // Moves are in pixels. A huge move down stops where the last line meets the window's
        // bottom, e.g. 8 lines give 5h. Up h then gives 4h, and a huge move up stops at 0.
        Lib_font32.movedown(5);
        assertEquals(5, Lib_font32.getposition());
        Lib_font32.movedown(100000);
        assertEquals((lines - 3) * h, Lib_font32.getposition());
        Lib_font32.moveup(h);
        assertEquals((lines - 4) * h, Lib_font32.getposition());
        Lib_font32.moveup(100000);
        assertEquals(0, Lib_font32.getposition());

        Lib_font32.leading(2); // the bottom row still reaches the window's lower edge
        height = Lib_font32.format(words.toString(), 0);
        Lib_font32.movedown(100000);
        // With leading the limit is the returned height less the window, not a count of lines.
        assertEquals(height - 3 * h, Lib_font32.getposition());
        Lib_font32.leading(0);

        // Mode 1 appends to the last line instead of starting a new one, so "abc" then "def" make
        // one line "abcdef".
        Lib_font32.format("abc", 0);
        Lib_font32.format("def", 1);
        assertEquals(1, Lib_font32.text.size());
        assertEquals("abcdef", Lib_font32.text.elementAt(0));
    }

    @Test
    public void anImgLineDrawsItsPictureAndKeepsItsRows() {
        Lib_font32.font(0);
        int h = Lib_font32.textheight();
        // The picture is one pixel taller than two rows, so it needs three.
        Image picture = Image.createImage(40, 2 * h + 1);
        Graphics g = picture.getGraphics();
        g.setColor(0x00FF00);
        g.fillRect(0, 0, 40, 2 * h + 1);
        // Clearing earlier pictures makes this one index 0 for the [IMG 0] tag.
        Lib_font32.removeimages();
        Lib_font32.addimage(picture);
        Lib_font32.textwindow(100, 50, 200, 10 * h);
        // "\r" breaks lines, and the six rows give 6h.
        assertEquals(6 * h, Lib_font32.format("top\r[IMG 0]\rbottom", 0));
        assertEquals(6, Lib_font32.text.size()); // top, the picture and its 3 rows, bottom
        assertEquals("bottom", Lib_font32.text.lastElement());
        M.G.setColor(0);
        // The window is painted black so that only the green picture can match.
        M.G.fillRect(100, 50, 200, 10 * h);
        Lib_font32.drawtextwindow();
        assertEquals(0x00FF00, pixel(200, 50 + h + 1));
        // Exactly the picture's 40 × (2h+1) pixels are green: it is drawn once, unscaled and
        // unclipped, below the "top" row.
        assertEquals(40 * (2 * h + 1), count(0x00FF00, 100, 50, 200, 10 * h));
    }
}
