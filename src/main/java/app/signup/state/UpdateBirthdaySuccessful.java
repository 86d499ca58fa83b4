/*
 * Stateless sign-up event kept as a single shared instance; equality is by type alone and hashCode
 * is a constant, so any two instances are equal.
 */
package app.signup.state;

public final class UpdateBirthdaySuccessful implements SignUpEvent {
    public static final UpdateBirthdaySuccessful INSTANCE = new UpdateBirthdaySuccessful();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UpdateBirthdaySuccessful;
    }

    public int hashCode() {
        return 1305217211;
    }

    public String toString() {
        return "UpdateBirthdaySuccessful";
    }
}
