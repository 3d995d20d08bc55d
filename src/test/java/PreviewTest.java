import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.Test;

public class PreviewTest {

    /** Whether the option marker is drawn at x, y. */
    static boolean marked(int x, int y) {
        int[] screen = new int[1];
        int[] marker = new int[1];
        M.I.getRGB(screen, 0, 1, x + 5, y + 5, 1, 1);
        M.menuselectimg.getRGB(marker, 0, 1, 5, 5, 1, 1);
        return screen[0] == marker[0];
    }

    @Test
    public void theNameAndTheSoundAreChosenSavedAndTheMusicStarts() throws Exception {
        Phone.boot();
        assertTrue(marked(202, 270)); // Без музыки, the default
        Phone.tap(300, 38); // the name
        for (int i = 0; i < 100 && FW.TB == null; i++) {
            Thread.sleep(20);
        }
        assertSame(FW.TB, Display.getDisplay(FW.fw).getCurrent());
        assertEquals(5, FW.TB.getMaxSize());
        FW.TB.setString("Anna");
        FW.fw.commandAction(new Command("Ок", Command.SCREEN, 1), FW.TB);
        for (int i = 0; i < 100 && !"Anna".equals(M.name[0]); i++) {
            Thread.sleep(20);
        }
        assertEquals("Anna", M.name[0]);
        assertSame(M.T, Display.getDisplay(FW.fw).getCurrent());
        Thread.sleep(500);

        Phone.tap(200, 210); // Вкл
        Thread.sleep(300);
        assertEquals(1, M.soundenable);
        assertTrue(marked(152, 195));
        assertTrue(!marked(202, 270));

        Phone.tap(550, 335); // Продолжить
        assertTrue(Phone.on("menu"));
        assertEquals(Player.STARTED, Lib_player.slot[0].getState());
        M.name[0] = "";
        M.soundenable = 0;
        M.loadrms();
        assertEquals("Anna", M.name[0]);
        assertEquals(1, M.soundenable);
    }
}
