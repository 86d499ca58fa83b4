/*
 * Describes a ChatEvent with no arguments, shared via INSTANCE and equal to any other
 * ScrollToBottom object.
 */
package app.chat.action;

public final class ScrollToBottom implements ChatEvent {
    public static final ScrollToBottom INSTANCE = new ScrollToBottom();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToBottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances consistent in hash-based collections.
        return -1757031618;
    }

    @Override
    public final String toString() {
        return "ScrollToBottom";
    }
}
