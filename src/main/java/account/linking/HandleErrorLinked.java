/*
 * Stateless LinkEvent, kept as INSTANCE, that CheckLinkStateContinuation sends when
 * LinkStatus.canLink is false; it is equal to any instance of its type, with a fixed hash to
 * match.
 */
package account.linking;

public final class HandleErrorLinked implements LinkEvent {
    public static final HandleErrorLinked INSTANCE = new HandleErrorLinked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleErrorLinked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 946059819;
    }

    @Override
    public final String toString() {
        return "HandleErrorLinked";
    }
}
