/*
 * Stateless singleton sign-up action; all instances are equal, its hash is fixed, and toString
 * gives "UploadBirthday".
 */
package app.signup.state;

/**
 * Uploads the birthday.
 */
public final class UploadBirthdayTerm implements SignUpAction {

    public static final UploadBirthdayTerm INSTANCE = new UploadBirthdayTerm();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadBirthdayTerm)) return false;
        UploadBirthdayTerm that = (UploadBirthdayTerm) other;
        // There are no fields, so the type check alone decides equality.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since all instances are equal.
        return -1550489586;
    }

    @Override
    public final String toString() {
        return "UploadBirthday";
    }
}
