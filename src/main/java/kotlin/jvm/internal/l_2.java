package kotlin.jvm.internal;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The app's members of the class R8 merged as kotlin.jvm.internal.l_2 (the others are library
 * functions, which the callers name directly): number helpers of the effects SDK (the local copies of
 * the sounds: app.sound.LocalSoundFiles, since a class in the kotlin package can take no Android type under
 * Robolectric). Java, since Kotlin sources may not declare classes in the kotlin package.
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

    /**
     * R8's one-argument flow step that the view models put over a combined flow before exposing it
     * (five callers): equal values in a row reach the collectors once.
     */
    public static <T> Flow<T> s(Flow<? extends T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
