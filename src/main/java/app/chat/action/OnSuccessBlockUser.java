/*
 * Encodes a ChatEvent with no fields. It exposes one static INSTANCE and compares equal by class
 * alone.
 */
package app.chat.action;

public final class OnSuccessBlockUser implements ChatEvent {
    public static final OnSuccessBlockUser INSTANCE = new OnSuccessBlockUser();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSuccessBlockUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 370522239;
    }

    @Override
    public final String toString() {
        // Prints just the class name, as there are no fields to include.
        return "OnSuccessBlockUser";
    }
}
