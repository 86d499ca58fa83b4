/*
 * Represents a ChatEvent with no payload. INSTANCE is the prebuilt value, and any other instance
 * compares equal to it.
 */
package app.chat.action;

public final class OnSuccessUnBlockUser implements ChatEvent {
    public static final OnSuccessUnBlockUser INSTANCE = new OnSuccessUnBlockUser();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSuccessUnBlockUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with an equals that ignores identity and tests only the class.
        return 1593679910;
    }

    @Override
    public final String toString() {
        return "OnSuccessUnBlockUser";
    }
}
