/*
 * Defines a ChatEvent without data, offered through its shared INSTANCE.
 */
package app.chat.action;

public final class OnEndNextPage implements ChatEvent {
    public static final OnEndNextPage INSTANCE = new OnEndNextPage();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnEndNextPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash matching type-only equality: every instance returns this same number.
        return -1322894189;
    }

    @Override
    public final String toString() {
        return "OnEndNextPage";
    }
}
