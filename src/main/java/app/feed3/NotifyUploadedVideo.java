/*
 * Stateless refresh action singleton that carries no data. Identity does not matter, because
 * equals treats any two instances as the same value.
 */
package app.feed3;

public final class NotifyUploadedVideo implements RefreshAction {
    public static final NotifyUploadedVideo INSTANCE = new NotifyUploadedVideo();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotifyUploadedVideo)) {
            return false;
        }
        NotifyUploadedVideo otherData = (NotifyUploadedVideo) other;
        return true;
    }

    /**
     * The constant hash stays consistent with that equals rule.
     */
    @Override
    public final int hashCode() {
        return 1208910885;
    }

    @Override
    public final String toString() {
        return "NotifyUploadedVideo";
    }
}
