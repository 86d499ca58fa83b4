/*
 * Supplies a ChatEvent carrying no data, with one shared INSTANCE and class-based equality.
 */
package app.chat.action;

public final class PopBackStack implements ChatEvent {
    public static final PopBackStack INSTANCE = new PopBackStack();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopBackStack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns a fixed value so equal instances always share a hash code.
        return 617025051;
    }

    @Override
    public final String toString() {
        return "PopBackStack";
    }
}
