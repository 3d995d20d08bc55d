// Replacement for the runtime's fixed point helper F: a real number held in an int, 16 bits of
// whole part over 16 bits of fraction.

public class F {

    private static final int ONE = 1 << 16;

    /** The whole number n. */
    public static int fI(int n) {
        return n * ONE;
    }

    /** whole plus fraction / 65536. */
    public static int fI(int whole, int fraction) {
        return whole * ONE + fraction;
    }

    /** The whole part of x, cut towards zero. */
    public static int tI(int x) {
        return x / ONE;
    }

    /** a times b. */
    public static int M(int a, int b) {
        return (int) (((long) a * b) >> 16);
    }

    /** a divided by b. */
    public static int D(int a, int b) {
        return (int) (((long) a << 16) / b);
    }

    /** a raised to the power b, b may be fractional. */
    public static int p(int a, int b) {
        return (int) Math.round(Math.pow((double) a / ONE, (double) b / ONE) * ONE);
    }
}
