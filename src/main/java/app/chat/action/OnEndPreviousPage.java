/*
 * Provides a data-free ChatEvent whose instances are interchangeable, all equal and hashed alike.
 */
package app.chat.action;

public final class OnEndPreviousPage implements ChatEvent {
    public static final OnEndPreviousPage INSTANCE = new OnEndPreviousPage();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other types fail this test and yield false.
        if (!(obj instanceof OnEndPreviousPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -868668905;
    }

    @Override
    public final String toString() {
        return "OnEndPreviousPage";
    }
}
