/*
 * Calls M's rule methods directly, each test starting from the equal sides that reset sets.
 * pullcart(slot, player) plays a hand card and returns the player who moves next: the same player
 * when the card is unpaid or says play again, else the other. droppcart(slot, player, flag)
 * discards in the same way. A turn that passes runs turninit for the other side, so its mineral
 * rising by mine 2 shows that the turn passed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of a game, through pullcart, droppcart, passcart and turninit. */
public class RulesTest {

    @BeforeClass
    public static void boot() throws Exception {
        Phone.boot();
    }

    /** Both sides: tower 20, wall 5, buildings 2, stocks 0; no sound. */
    @Before
    public void reset() {
        // No sound during card plays, and no forced discard left pending by an earlier test.
        M.soundenable = 0;
        M.turnretrydropp = 0;
        for (int i = 0; i < 2; i++) {
            M.tower[i] = 20;
            M.wall[i] = 5;
            M.maxtower[i] = 50;
            M.mine[i] = M.monastery[i] = M.barrack[i] = 2;
            M.mineral[i] = M.mana[i] = M.warrior[i] = 0;
        }
    }

    /** Puts card in hand slot 1 of player at price cost. */
    private static void hold(int player, int card, int cost) {
        // Column player-1 of row 0 is hand slot 1; valuecart, indexed by card-1, gets a fixed
        // price for the test.
        M.cart[0][player - 1] = card;
        M.valuecart[card - 1] = cost;
    }

    @Test
    public void aCardIsPaidFromTheStockOfItsRange() throws Exception {
        M.warrior[0] = 10;
        hold(1, 40, 5); // a mana card: tower +8
        // With 10 warriors but no mana the mana card cannot be paid: the same player moves again
        // and nothing changes.
        assertEquals(1, M.pullcart(1, 1));
        assertEquals(0, M.mana[0]);
        assertEquals(20, M.tower[0]);
        assertEquals(40, M.cart[0][0]);

        M.warrior[0] = 0;
        M.mana[0] = 10;
        hold(1, 80, 5); // a warrior card: barracks +2
        // 10 mana do not pay a warrior card either; with 5 warriors it is paid: 5-5 leaves 0
        // warriors, barracks go from 2 to 4, and the turn passes.
        assertEquals(1, M.pullcart(1, 1));
        assertEquals(2, M.barrack[0]);

        M.warrior[0] = 5;
        assertEquals(2, M.pullcart(1, 1));
        assertEquals(0, M.warrior[0]);
        assertEquals(4, M.barrack[0]);
    }

    @Test
    public void card2GivesItsGainToWhoPlaysIt() throws Exception {
        M.mineral[1] = 10;
        hold(2, 2, 1);
        assertEquals(2, M.pullcart(1, 2));
        assertEquals(11, M.mineral[1]);
        assertEquals(2, M.mana[1]);
        assertEquals(0, M.mineral[0]);
        assertEquals(0, M.mana[0]);
    }

    @Test
    public void wallDamageBeyondTheWallHitsTheTower() throws Exception {
        M.warrior[0] = 10;
        M.wall[1] = 3;
        hold(1, 77, 3); // enemy wall -5
        // The wall of 3 absorbs 3 of the 5; the remaining 2 hit the tower, 20 to 18, and 3
        // warriors are paid out of 10.
        assertEquals(2, M.pullcart(1, 1));
        assertEquals(0, M.wall[1]);
        assertEquals(18, M.tower[1]);
        assertEquals(7, M.warrior[0]);
    }

    @Test
    public void aPlayedCardGoesToTheTableIsDealtAgainAndPassesTheTurnUnlessItSaysPlayAgain() throws Exception {
        M.mineral[0] = 5;
        hold(1, 3, 1); // wall +1, play again
        // Wall 5+1 makes 6; the turn stays, so the opponent's mineral is still 0.
        assertEquals(1, M.pullcart(1, 1));
        assertEquals(6, M.wall[0]);
        assertEquals(0, M.mineral[1]);

        M.cartc[8] = 0;
        hold(1, 9, 2); // wall +3
        assertEquals(2, M.pullcart(1, 1));
        int slot = Phone.onTable(9);
        assertTrue(slot >= 0);
        assertEquals(0, M.droppcartb[slot]);
        assertNotEquals(9, M.cart[0][0]);
        assertTrue(M.cart[0][0] > 0);
        assertEquals(9, M.wall[0]);
        // Mineral 5-1-2 leaves 2, the wall 6+3 makes 9, and the opponent's turn start adds mine 2.
        assertEquals(2, M.mineral[0]);
        assertEquals(2, M.mineral[1]);
    }

    @Test
    public void cards39And73ForceADiscardThatKeepsTheTurn() throws Exception {
        M.mana[0] = 5;
        hold(1, 39, 2);
        assertEquals(1, M.pullcart(1, 1));
        // Card 39 keeps the turn and sets turnretrydropp; the next discard, given that flag, also
        // keeps the turn, clears the flag and gives the opponent no income.
        assertEquals(1, M.turnretrydropp);
        assertEquals(1, M.droppcart(2, 1, M.turnretrydropp));
        assertEquals(0, M.turnretrydropp);
        assertEquals(0, M.mineral[1]);

        M.warrior[1] = 5;
        hold(2, 73, 2);
        assertEquals(2, M.pullcart(1, 2));
        assertEquals(1, M.turnretrydropp);
    }

    @Test
    public void aDiscardIsFreeAndPassesTheTurn() throws Exception {
        M.cartc[101] = 0;
        hold(1, 102, 14);
        // A discard ignores the price: 14 is charged to no stock, the card lies on the table with
        // flag 1, and the opponent's turn start adds mine 2.
        assertEquals(2, M.droppcart(1, 1, 0));
        int slot = Phone.onTable(102);
        assertTrue(slot >= 0);
        assertEquals(1, M.droppcartb[slot]);
        assertNotEquals(102, M.cart[0][0]);
        assertEquals(0, M.warrior[0]);
        assertEquals(2, M.mineral[1]);
    }

    @Test
    public void turninitAddsEachBuildingToItsStock() throws Exception {
        M.mine[1] = 1;
        M.monastery[1] = 3;
        M.barrack[1] = 4;
        // Only side 2's stocks grow, each by its own building: 1, 3 and 4.
        M.turninit(2);
        assertEquals(1, M.mineral[1]);
        assertEquals(3, M.mana[1]);
        assertEquals(4, M.warrior[1]);
        assertEquals(0, M.mineral[0]);
    }

    @Test
    public void anEmptyDeckIsReshuffledWithoutTheCardsInPlay() throws Exception {
        // All 102 counters are zeroed and the 18 hand and table cells hold 1–6, 11–16 and 21–26,
        // so passcart must draw from the other cards up to 102.
        for (int i = 0; i < 102; i++) {
            M.cartc[i] = 0;
        }
        for (int i = 0; i < 6; i++) {
            M.cart[i][0] = i + 1;
            M.cart[i][1] = i + 11;
            M.cart[i][2] = i + 21;
        }
        for (int n = 0; n < 50; n++) {
            int card = M.passcart();
            assertTrue(card > 6 && !(card > 10 && card <= 16) && !(card > 20 && card <= 26) && card <= 102);
            assertEquals(0, M.cartc[card - 1]);
        }
        // Card 1, held in a hand, keeps its zeroed counter.
        assertEquals(0, M.cartc[0]);
    }
}
