/*
 * Holds no state: a ChatEvent type offered as one static INSTANCE, whose instances all equal one
 * another.
 */
package app.chat.action;

public final class OnSuccessPreviousPage implements ChatEvent {
    public static final OnSuccessPreviousPage INSTANCE = new OnSuccessPreviousPage();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSuccessPreviousPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Any fixed number works here because every instance is equal. It only has to stay the
        // same.
        return -55395777;
    }

    @Override
    public final String toString() {
        return "OnSuccessPreviousPage";
    }
}
