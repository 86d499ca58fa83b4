package kotlin.jvm.internal;

/**
 * The app's members of the class R8 merged as kotlin.jvm.internal.l_2 (the others are library
 * functions, which the callers name directly): number helpers of the effects SDK. The local copies of
 * the sounds are app.sound.LocalSoundFiles and the flow step s is t4.FlowSteps: a class in the kotlin package is
 * loaded outside Robolectric's sandbox, so it can take no Android or kotlinx type. Java, since Kotlin sources may not declare classes in the kotlin package.
 */
public final class l_2 {

    private l_2() {
    }

    /** The greatest common divisor of {@code a} and {@code b} (positive; {@code b} when {@code a} is 0). */
    public static long C(long a, long b) {
        long x = Math.abs(a);
        long y = Math.abs(b);
        while (x != 0L) {
            long r = y % x;
            y = x;
            x = r;
        }
        return y;
    }

    public static long b0(long a, long b) {
        return a * b;
    }
}
