// Replacement for the runtime's sound helper P, written from the game's calls. Each method works
// on the player slot selected in Lib_player and returns -1 on success, 0 on a failure.

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class P {

    /** Loads the resource into a realized, prefetched player, closing what the slot held. */
    public static int a(String resource, String type) {
        try {
            if (Lib_player.slot[Lib_player.current] != null) {
                Lib_player.slot[Lib_player.current].close();
                Lib_player.slot[Lib_player.current] = null;
            }
            Player player = Manager.createPlayer(P.class.getResourceAsStream(resource), type);
            player.realize();
            player.prefetch();
            Lib_player.slot[Lib_player.current] = player;
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Sets the loop count, -1 for ever. */
    public static int a(int n) {
        try {
            Lib_player.slot[Lib_player.current].setLoopCount(n);
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Starts the player. */
    public static int a() {
        try {
            Lib_player.slot[Lib_player.current].start();
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Stops the player; an empty slot has nothing to stop. */
    public static void b() throws MediaException {
        if (Lib_player.slot[Lib_player.current] != null) {
            Lib_player.slot[Lib_player.current].stop();
        }
    }
}
