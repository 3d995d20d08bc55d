/*
 * Plays games against the CPU by tapping M's canvas, with M's static state set directly to force
 * cards, stocks and outcomes. Each test starts at the main menu. The helpers wait on M.turn, which
 * is 1 in the player's turn and 2 in the CPU's. finish ends a game by setting a tower to 0 and
 * tapping the game-over banner until the menu returns. Ratings and win counts persist in the
 * store, so tests set them before they compare.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Games against the CPU, played through the menu and taps. */
public class GameTest {

    @Before
    public void atTheMenu() throws Exception {
        Phone.menu();
    }

    private static void waitForTurn(int player) throws InterruptedException {
        // Phone.soon polls for up to 10 s.
        assertTrue(Phone.soon(() -> M.turn == player));
    }

    private static void start() throws Exception {
        Phone.tap(300, 40); // Одиночная игра
        assertTrue(Phone.on("game"));
        waitForTurn(1);
    }

    /** Ends the game in the player's turn: winner's opponent's tower falls; a tap on the banner. */
    private static void finish(int winner) throws Exception {
        waitForTurn(1);
        // winner 1 zeroes tower[1], the CPU's; winner 2 zeroes tower[0], the player's.
        M.tower[2 - winner] = 0;
        assertTrue(Phone.on("gameover"));
        // the banner slides in before a tap is read
        for (int i = 0; i < 10 && !Phone.on("menu", 1000); i++) {
            // Up to ten taps, each followed by up to 1 s of waiting for the menu.
            Phone.tap(320, 180);
        }
        assertTrue(Phone.on("menu"));
    }

    /** Plays card 9 (wall +3) from the player's first slot and waits for the CPU's answer. */
    private static void playAndWaitForTheCpu() throws Exception {
        M.cart[0][0] = 9;
        M.cartc[8] = 0;
        M.mineral[0] = 10;
        // With no buildings the CPU gains nothing at the start of its turn, so its stocks stay as
        // the test set them.
        M.mine[1] = M.monastery[1] = M.barrack[1] = 0;
        Phone.tap(50, 280);
        waitForTurn(2);
        waitForTurn(1);
    }

    @Test
    public void aCardIsPlayedTheCpuAnswersAndAWinMovesTheRating() throws Exception {
        M.tipgame = 2;
        M.difficult = 1;
        M.rating[0] = 1600;
        int wins = M.valuewin[0];
        start();
        // After start, the player's first turn has already added mine 4 to the starting 5 mineral.
        assertEquals(75, M.maxtower[0]);
        assertEquals(10, M.wall[1]);
        assertEquals(4, M.mine[0]);
        assertEquals(3, M.mine[1]);
        assertEquals(5 + 4, M.mineral[0]);
        assertEquals(5 + 4, M.mana[0]);

        M.cart[0][0] = 37; // tower +3, paid with mana
        M.cartc[36] = 0;
        Phone.tap(50, 280);
        waitForTurn(2);
        // A tower of 20 plus 3. The card moves to table column 2, and a new card fills the hand
        // slot.
        assertEquals(23, M.tower[0]);
        assertEquals(9 - M.valuecart[36], M.mana[0]);
        assertNotEquals(37, M.cart[0][0]);
        assertEquals(37, M.cart[0][2]);
        // The CPU's turn start added its mine 3 to 5 mineral.
        assertEquals(5 + 3, M.mineral[1]);

        finish(1);
        // A win from 1600 adds 16 and counts in valuewin; loadrms then shows that the rating was
        // saved.
        assertEquals(1616, M.rating[0]);
        assertEquals(wins + 1, M.valuewin[0]);
        M.rating[0] = 0;
        M.loadrms();
        assertEquals(1616, M.rating[0]);
    }

    @Test
    public void theCpuPlaysItsBestCard() throws Exception {
        start();
        for (int i = 0; i < 6; i++) {
            M.cart[i][1] = 102; // enemy tower -12, more warriors than the CPU has
        }
        M.cart[3][1] = 37; // tower +3, paid with mana
        M.warrior[1] = 0;
        // The CPU holds exactly the price of card 37 in mana, so it can afford that card and none
        // of the 102s.
        M.mana[1] = M.valuecart[36];
        int tower = M.tower[1];
        playAndWaitForTheCpu();
        assertEquals(tower + 3, M.tower[1]);
        // droppcartb 0 marks a card that was played; 1 marks a card that was discarded, as below.
        assertEquals(0, M.droppcartb[Phone.onTable(37)]);
        finish(1);
    }

    @Test
    public void theCpuDiscardsWhenNoCardIsWorthPlaying() throws Exception {
        start();
        for (int i = 0; i < 6; i++) {
            M.cart[i][1] = 102;
        }
        M.warrior[1] = 0;
        int tower = M.tower[0];
        playAndWaitForTheCpu();
        assertEquals(tower, M.tower[0]);
        assertEquals(1, M.droppcartb[Phone.onTable(102)]);
        finish(1);
    }

    @Test
    public void theRatingMovesByTheEloRule() throws Exception {
        M.rating[0] = 1616;
        start();
        finish(1);
        // A win from 1616 adds only 15 and a loss from 1600 takes 16: a higher rating gains less.
        assertEquals(1631, M.rating[0]);
        M.rating[0] = 1600;
        int losses = M.valuelose[0];
        start();
        finish(2);
        assertEquals(1584, M.rating[0]);
        assertEquals(losses + 1, M.valuelose[0]);
    }
}
