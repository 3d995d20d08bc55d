/*
 * From the main menu each test opens a screen by tapping its label and checks that M's thread
 * waits in that screen's method, then taps at 600, 10 to return. The settings test also checks
 * that sound changes take effect at once and are saved when Назад is tapped. The sound test checks
 * which player slots get new players.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

/** The screens that the main menu opens, and the sound they make. */
public class ScreensTest {

    @Before
    public void atTheMenu() throws Exception {
        Phone.menu();
    }

    /** Opens a screen from the menu and taps it away. */
    private static void visit(int x, int y, String screen) throws Exception {
        Phone.tap(x, y);
        assertTrue(Phone.on(screen));
        // A tap at the top right corner returns from stats, help and about alike.
        Phone.tap(600, 10);
        assertTrue(Phone.on("menu"));
    }

    @Test
    public void statisticsGoBackOnATap() throws Exception {
        visit(440, 110, "stats");
    }

    @Test
    public void aClickReleasedBeforeThePollIsSeen() throws Exception {
        // Press and release come with no pause, both before the game's poll; Lib_sensor keeps the
        // press, so pointer_state still reports 1 once.
        M.T.pointerPressed(440, 110); // Статистика
        M.T.pointerReleased(440, 110);
        assertTrue(Phone.on("stats"));
        Phone.tap(600, 10);
        assertTrue(Phone.on("menu"));
    }

    @Test
    public void helpGoesBackOnATap() throws Exception {
        visit(220, 175, "help");
    }

    @Test
    public void aboutGoesBackOnATap() throws Exception {
        visit(170, 218, "about");
    }

    @Test
    public void settingsChangeAtOnceAndAreSavedOnBack() throws Exception {
        Phone.tap(350, 145); // Настройки
        assertTrue(Phone.on("setng"));
        Phone.tap(300, 55); // Вкл
        // Slot 0 holds the music, and Вкл starts it before settings are left.
        assertTrue(Phone.soon(() -> M.soundenable == 1 && Lib_player.slot[0] != null
                && Lib_player.slot[0].getState() == Player.STARTED));
        Phone.tap(460, 55); // Выкл
        assertTrue(Phone.soon(() -> M.soundenable == 0 && Lib_player.slot[0].getState() != Player.STARTED));
        Phone.tap(400, 175); // Огромная (игра до 200)
        Phone.tap(300, 312); // Повышенная
        assertTrue(Phone.soon(() -> M.tipgame == 4 && M.difficult == 3));
        Phone.tap(40, 35); // Назад
        assertTrue(Phone.on("menu"));
        // Overwriting with 9 leaves only saved values for loadrms, which shows that going back
        // saved them.
        M.soundenable = M.tipgame = M.difficult = 9;
        M.loadrms();
        assertEquals(0, M.soundenable);
        assertEquals(4, M.tipgame);
        assertEquals(3, M.difficult);
    }

    @Test
    public void withoutMusicOnlyTheClickPlaysAndSoundOffIsSilent() throws Exception {
        // With soundenable 2 a tap loads a new click into slot 1 but leaves the music player in
        // slot 0; with 0 neither slot changes.
        M.soundenable = 2;
        Player music = Lib_player.slot[0];
        Player click = Lib_player.slot[1];
        visit(220, 175, "help");
        assertNotSame(click, Lib_player.slot[1]);
        assertSame(music, Lib_player.slot[0]);

        M.soundenable = 0;
        click = Lib_player.slot[1];
        visit(220, 175, "help");
        assertSame(click, Lib_player.slot[1]);
    }
}
