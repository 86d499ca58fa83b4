/*
 * Declares a field-free ChatAction. INSTANCE is its prebuilt value, and all its instances compare
 * equal.
 */
package app.chat.action;

public final class StartTyping implements ChatAction {
    public static final StartTyping INSTANCE = new StartTyping();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTyping)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 688127001;
    }

    @Override
    public final String toString() {
        // Outputs only the class name because the type carries no state.
        return "StartTyping";
    }
}
