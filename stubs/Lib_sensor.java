// Replacement for the runtime's touch library Lib_sensor, fed by the pointer handlers of M.

public class Lib_sensor {

    private static volatile int state;
    private static volatile int releasedX;
    private static volatile int releasedY;

    public static void init() {
        state = 0;
    }

    /** 1 while the screen is pressed, else 0. */
    public static int pointer_state() {
        return state;
    }

    public static int pointer_released_x() {
        return releasedX;
    }

    public static int pointer_released_y() {
        return releasedY;
    }

    public static void pointer_pressed(int x, int y) {
        state = 1;
    }

    /** Keeps the point of the release before the state drops, so a reader of 0 finds it. */
    public static void pointer_released(int x, int y) {
        releasedX = x;
        releasedY = y;
        state = 0;
    }
}
