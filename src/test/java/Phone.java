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
            if (!runs("preview")) {
                throw new AssertionError("the game did not reach its first screen");
            }
            // preview() fades its screen in for about four seconds before it reads a touch
            Thread.sleep(4500);
        }
    }

    /** A tap at x, y: pressed long enough for a screen polling every 100 ms to see it. */
    static void tap(int x, int y) throws InterruptedException {
        M.T.pointerPressed(x, y);
        Thread.sleep(300);
        M.T.pointerReleased(x, y);
        Thread.sleep(300);
    }

    /** Waits up to 30 s for the game's thread to run the method M.name, and says whether it does. */
    static boolean runs(String name) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    if (frame.getClassName().equals("M") && frame.getMethodName().equals(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
