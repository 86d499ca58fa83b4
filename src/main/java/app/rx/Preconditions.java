/*
 * Holds shared callback instances and two argument checks that throw before bad input reaches the
 * caller's logic.
 */
package app.rx;

import androidx.emoji2.text.IndexedCallback;

import ev.IndexedFunction;

public abstract class Preconditions {
    public static final IndexedFunction EMPTY_SEVEN = new IndexedFunction(7);
    public static final IndexedCallback ONE_RESULT = new IndexedCallback(1);
    public static final IndexedFunction EMPTY_FOUR = new IndexedFunction(4);
    /**
     * SafeConsumer with code 0 discards its input, and code 3 reports it as an unhandled error.
     */
    public static final SafeConsumer EMPTY_CONSUMER = new SafeConsumer(0);
    public static final SafeConsumer ERROR_CONSUMER = new SafeConsumer(3);
    public static final IndexedFunction EIGHT_FUNCTION = new IndexedFunction(8);

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requirePositive(int v, String p) {
        if (v <= 0) {
            // requirePositive(0, "count") throws with the message "count > 0 required but it was
            // 0"; negative values fail the same way.
            throw new IllegalArgumentException(p + " > 0 required but it was " + v);
        }
    }
}
