/*
 * A tap on Статистика opens the stats screen and loads a new click into slot 1. A further tap
 * returns to the menu, and Выход ends the MIDlet, so MicroEmulator's current MIDlet is no longer
 * FW.fw.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.junit.Test;

public class MenuTest {

    @Test
    public void aTapOnALabelClicksAndOpensItsScreenAndExitEndsTheGame() throws Exception {
        Phone.menu();
        Player click = Lib_player.slot[1];
        Phone.tap(440, 110); // Статистика
        assertTrue(Phone.on("stats"));
        assertNotSame(click, Lib_player.slot[1]);
        Phone.tap(300, 320);
        assertTrue(Phone.on("menu"));

        Phone.tap(260, 284); // Выход
        assertTrue(Phone.soon(() -> MIDletBridge.getCurrentMIDlet() != FW.fw));
    }
}
