/*
 * A stateless singleton NicknameEvent. equals treats every instance of this type as equal, and
 * hashCode returns a constant, so this event can be matched by value or by type.
 */
package app.nickname;

public final class IsMatchCurrentNickName implements NicknameEvent {
    public static final IsMatchCurrentNickName INSTANCE = new IsMatchCurrentNickName();

    public final String toString() {
        return "IsMatchCurrentNickName";
    }

    public final int hashCode() {
        // A fixed value keeps the hash consistent with equals, which makes all instances equal to
        // each other.
        return 2103319747;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof IsMatchCurrentNickName;
    }
}
