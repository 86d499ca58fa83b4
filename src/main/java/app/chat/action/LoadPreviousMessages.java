/*
 * Gives a ChatAction with no payload, built like LoadNextMessages and sharing one INSTANCE.
 */
package app.chat.action;

public final class LoadPreviousMessages implements ChatAction {
    public static final LoadPreviousMessages INSTANCE = new LoadPreviousMessages();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A new LoadPreviousMessages() equals INSTANCE as well, because only the class is tested.
        if (!(obj instanceof LoadPreviousMessages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -490704183;
    }

    @Override
    public final String toString() {
        return "LoadPreviousMessages";
    }
}
