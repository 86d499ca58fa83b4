/*
 * Defines a ChatAction with no data, reached through INSTANCE, with equality and hashing fixed by
 * class.
 */
package app.chat.action;

public final class UnBlockUser implements ChatAction {
    public static final UnBlockUser INSTANCE = new UnBlockUser();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other types. Any UnBlockUser, including a new one, is accepted.
        if (!(obj instanceof UnBlockUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1171020543;
    }

    @Override
    public final String toString() {
        return "UnBlockUser";
    }
}
