/*
 * Stands for a data-free ChatAction, shared through INSTANCE and told apart from other actions
 * only by its class.
 */
package app.chat.action;

public final class CheckingChannel implements ChatAction {
    public static final CheckingChannel INSTANCE = new CheckingChannel();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckingChannel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash: with no fields, every instance must return the same value.
        return -970752663;
    }

    @Override
    public final String toString() {
        return "CheckingChannel";
    }
}
