/*
 * Represents a parameterless ChatAction as a shared value with type-based equality and a constant
 * hash.
 */
package app.chat.action;

public final class LoadNextMessages implements ChatAction {
    public static final LoadNextMessages INSTANCE = new LoadNextMessages();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadNextMessages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so equal objects hash alike. It mixes in no state.
        return 925837765;
    }

    @Override
    public final String toString() {
        return "LoadNextMessages";
    }
}
