import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of a game, through pullcart, droppcart, passcart, turninit and turnai. */
public class RulesTest {

    @BeforeClass
    public static void boot() throws Exception {
        Phone.boot();
    }

    /** Both sides: tower 20, wall 5, buildings 2, stocks 0; no sound. */
    @Before
    public void reset() {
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
        M.cart[0][player - 1] = card;
        M.valuecart[card - 1] = cost;
    }

    @Test
    public void aCardIsPaidFromTheStockOfItsRange() throws Exception {
        M.warrior[0] = 10;
        hold(1, 40, 5); // a mana card: tower +8
        assertEquals(1, M.pullcart(1, 1));
        assertEquals(0, M.mana[0]);
        assertEquals(20, M.tower[0]);
        assertEquals(40, M.cart[0][0]);

        M.warrior[0] = 0;
        M.mana[0] = 10;
        hold(1, 80, 5); // a warrior card: barracks +2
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
}
