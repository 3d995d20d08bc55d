import org.microemu.app.Headless;

/** Boots the game's MIDlet FW once in this JVM, on MicroEmulator's headless 640x360 device. */
final class Phone {

    static void boot() throws InterruptedException {
        if (FW.fw == null) {
            Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "640", "360", "FW"});
        }
        while (M.name == null || M.name[1] == null) {
            Thread.sleep(10);
        }
    }
}
