/*
 * The first screen shows its marker at Без музыки by default. A tap on the name opens FW's text
 * box, which takes 5 characters. The Ок command returns to the canvas with the name set. Вкл moves
 * the marker and sets soundenable 1. Продолжить starts the music in slot 0 and saves both, as
 * loadrms shows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.Test;

public class PreviewTest {

    @Test
    public void theNameAndTheSoundAreChosenSavedAndTheMusicStarts() throws Exception {
        Phone.boot();
        assertTrue(Phone.marked(202, 270)); // Без музыки, the default
        Phone.tap(300, 38); // the name
        assertTrue(Phone.soon(() -> FW.TB != null && Display.getDisplay(FW.fw).getCurrent() == FW.TB));
        assertEquals(5, FW.TB.getMaxSize());
        FW.TB.setString("Anna");
        // The command is sent as the device would send it; commandAction only stores it in FW.LC
        // for preview to read.
        FW.fw.commandAction(new Command("Ок", Command.SCREEN, 1), FW.TB);
        assertTrue(Phone.soon(() -> "Anna".equals(M.name[0]) && Display.getDisplay(FW.fw).getCurrent() == M.T));

        Phone.tap(200, 210); // Вкл
        assertTrue(Phone.soon(() -> M.soundenable == 1 && Phone.marked(152, 195)));
        assertTrue(!Phone.marked(202, 270));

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
