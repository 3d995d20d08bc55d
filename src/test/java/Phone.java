import org.microemu.app.Headless;

/**
 * Boots the game's MIDlet FW once in this JVM, on MicroEmulator's headless 640x360 device, and
 * drives it as a player does: taps through M's pointer handlers.
 */
final class Phone {

    /** Boots FW and waits until R() has loaded everything and preview() waits for a tap. */
    static void boot() throws InterruptedException {
        if (FW.fw == null) {
            Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "640", "360", "FW"});
            if (!on("preview")) {
                throw new AssertionError("the game did not reach its first screen");
            }
            // preview() fades its screen in for about four seconds before it reads a touch
            Thread.sleep(4500);
        }
    }

    /** Boots FW if needed and goes on from the first screen to the main menu. */
    static void menu() throws InterruptedException {
        boot();
        if (on("preview", 0)) {
            tap(550, 335); // Продолжить
        }
        if (!on("menu")) {
            throw new AssertionError("the game did not reach its menu");
        }
    }

    /** A tap at x, y: pressed long enough for a screen polling every 100 ms to see it. */
    static void tap(int x, int y) throws InterruptedException {
        M.T.pointerPressed(x, y);
        Thread.sleep(300);
        M.T.pointerReleased(x, y);
        Thread.sleep(300);
    }

    /** Waits up to 30 s for the game's thread to show the screen drawn by the method M.name. */
    static boolean on(String name) throws InterruptedException {
        return on(name, 30000);
    }

    /** Whether, within ms milliseconds, the innermost method of M that the game's thread runs is name. */
    static boolean on(String name, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    if (frame.getClassName().equals("M")) {
                        if (frame.getMethodName().equals(name)) {
                            return true;
                        }
                        break;
                    }
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** The table slot that holds card, or -1. */
    static int onTable(int card) {
        for (int i = 0; i < 6; i++) {
            if (M.cart[i][2] == card) {
                return i;
            }
        }
        return -1;
    }
}
