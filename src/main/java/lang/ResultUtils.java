package lang;

import kotlin.Result;

/** Reads a kotlin.Result value that Java bodies hold unboxed (as Result's own exceptionOrNull does). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failure that {@code value} holds, or null for a success. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
