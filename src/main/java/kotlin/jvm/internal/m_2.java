package kotlin.jvm.internal;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's members of the class R8 merged as kotlin.jvm.internal.m_2 (the others are library
 * functions, which the callers name directly): chat user ids and durations (pager setup: viewext.removeOverScroll). Java, since Kotlin sources may not declare classes in the
 * kotlin package.
 */
public final class m_2 {

    private m_2() {
    }

    /** The chat (Sendbird) user id of a profile: the profile id as text. */
    public static String x1(int profileId) {
        return String.valueOf(profileId);
    }

    /** A duration in whole seconds. */
    public static long u1(long millis) {
        return millis / 1000;
    }

    /** A duration in milliseconds, boxed for a binding or formatter that takes a Long object. */
    public static Long t1(long millis) {
        return millis;
    }

    /** A duration as minutes and seconds, such as "0:00" or "1:05". */
    public static String v1(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The body that the tab listener interface gives these callbacks: it does nothing with the tag. */
    public static void Z0(Object listener, String tag) {
        Intrinsics.checkNotNullParameter(listener, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
    }

    /** The arguments of a message, copied as a vararg parameter is when it is spread. */
    public static Object[] N(Object[] arguments) {
        return Arrays.copyOf(arguments, arguments.length);
    }
}
