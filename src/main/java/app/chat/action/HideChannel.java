/*
 * Declares a ChatAction that carries no data and is reached through the static INSTANCE.
 */
package app.chat.action;

public final class HideChannel implements ChatAction {
    public static final HideChannel INSTANCE = new HideChannel();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this class passes, so equality never depends on identity.
        if (!(obj instanceof HideChannel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1155333887;
    }

    @Override
    public final String toString() {
        return "HideChannel";
    }
}
