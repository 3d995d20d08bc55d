// Replacement for the runtime's player library Lib_player: numbered player slots, one of them
// selected; P works on the selected slot.

import javax.microedition.media.Player;

public class Lib_player {

    static Player[] slot;
    static int current;

    /** Makes n empty player slots. */
    public static void init(int n) {
        slot = new Player[n];
        current = 0;
    }

    /** Selects slot i for the calls of P. */
    public static void select(int i) {
        current = i;
    }
}
