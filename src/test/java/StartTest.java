/*
 * After boot the player's name is Игрок and each of the six hand rows holds a card for both sides;
 * Продолжить then leads to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsToTheFirstScreenAndContinuesToTheMenu() throws Exception {
        Phone.boot();
        assertEquals("Игрок", M.name[0]);
        assertEquals(6, M.cart.length);
        for (int i = 0; i < 6; i++) {
            assertTrue(M.cart[i][0] > 0 && M.cart[i][1] > 0);
        }
        Phone.tap(550, 335); // Продолжить
        assertTrue(Phone.on("menu"));
    }
}
