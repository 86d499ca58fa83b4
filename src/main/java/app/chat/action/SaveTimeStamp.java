/*
 * Models a ChatAction that stores no value of its own, so callers can share INSTANCE.
 */
package app.chat.action;

public final class SaveTimeStamp implements ChatAction {
    public static final SaveTimeStamp INSTANCE = new SaveTimeStamp();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check alone decides equality, and null yields false.
        if (!(obj instanceof SaveTimeStamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1560976487;
    }

    @Override
    public final String toString() {
        return "SaveTimeStamp";
    }
}
