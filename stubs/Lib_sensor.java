// Replacement for the runtime's touch library Lib_sensor, fed by the pointer handlers of M.

public class Lib_sensor {

    private static volatile int state;
    /** A press that no call of pointer_state has reported yet. */
    private static volatile boolean pressed;
    private static volatile int releasedX;
    private static volatile int releasedY;

    public static void init() {
        state = 0;
        pressed = false;
    }

    /** 1 while the screen is pressed, else 0; a press released before this call still reads 1 once. */
    public static synchronized int pointer_state() {
        if (pressed) {
            pressed = false;
            return 1;
        }
        return state;
    }

    public static int pointer_released_x() {
        return releasedX;
    }

    public static int pointer_released_y() {
        return releasedY;
    }

    public static synchronized void pointer_pressed(int x, int y) {
        pressed = true;
        state = 1;
    }

    /** Keeps the point of the release before the state drops, so a reader of 0 finds it. */
    public static void pointer_released(int x, int y) {
        releasedX = x;
        releasedY = y;
        state = 0;
    }
}
