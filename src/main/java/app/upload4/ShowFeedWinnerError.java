/*
 * Singleton feed event without fields; equals checks only the type, so the constant hashCode is
 * always consistent with it.
 */
package app.upload4;

public final class ShowFeedWinnerError implements FeedEvent {
    public static final ShowFeedWinnerError INSTANCE = new ShowFeedWinnerError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ShowFeedWinnerError;
    }

    @Override
    public final int hashCode() {
        return -1944763284;
    }

    @Override
    public final String toString() {
        return "ShowFeedWinnerError";
    }
}
