import java.util.function.BooleanSupplier;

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
            // preview() fades its screen in and draws the sound marker before it reads a touch
            if (!on("preview") || !soon(() -> marked(152, 195) || marked(347, 195) || marked(202, 270))) {
                throw new AssertionError("the game did not reach its first screen");
            }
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

    /** A tap at x, y, once the game waits for one, pressed long enough for a 100 ms poll to see it. */
    static void tap(int x, int y) throws InterruptedException {
        on(null, 10000);
        M.T.pointerPressed(x, y);
        Thread.sleep(300);
        M.T.pointerReleased(x, y);
        Thread.sleep(300);
    }

    /** Waits up to 30 s for the game's thread to wait for a touch on the screen of the method M.name. */
    static boolean on(String name) throws InterruptedException {
        return on(name, 30000);
    }

    /**
     * Whether, within ms milliseconds, the game's thread polls in the method M.name (any method of
     * M for null): that method is the innermost of M, and it calls nothing but the clock and
     * Lib_sensor.
     */
    static boolean on(String name, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    if (frame.getClassName().equals("M")) {
                        if (name == null || frame.getMethodName().equals(name)) {
                            return true;
                        }
                        break;
                    }
                    if (!frame.getClassName().equals("java.lang.System") && !frame.getClassName().equals("Lib_sensor")) {
                        break;
                    }
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Whether the option marker is drawn at x, y. */
    static boolean marked(int x, int y) {
        int[] screen = new int[1];
        int[] marker = new int[1];
        M.I.getRGB(screen, 0, 1, x + 5, y + 5, 1, 1);
        M.menuselectimg.getRGB(marker, 0, 1, 5, 5, 1, 1);
        return screen[0] == marker[0];
    }

    /** Waits up to 10 s for condition to hold, and says whether it does. */
    static boolean soon(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
        return true;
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
