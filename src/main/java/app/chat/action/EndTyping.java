/*
 * Defines a field-free ChatAction. INSTANCE lets callers reuse one object instead of allocating a
 * new one.
 */
package app.chat.action;

public final class EndTyping implements ChatAction {
    public static final EndTyping INSTANCE = new EndTyping();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndTyping)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1421552082;
    }

    @Override
    public final String toString() {
        // Returns the bare class name, since there is no state to print.
        return "EndTyping";
    }
}
