/*
 * Stateless singleton sign-up action; all instances are equal, its hash is fixed, and toString
 * gives "UploadGender".
 */
package app.signup.state;

/**
 * Uploads the gender.
 */
public final class UploadGenderTerm implements SignUpAction {

    public static final UploadGenderTerm INSTANCE = new UploadGenderTerm();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadGenderTerm)) return false;
        UploadGenderTerm that = (UploadGenderTerm) other;
        // There are no fields, so passing the type check is enough for equality.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, since every instance compares equal.
        return -2079053678;
    }

    @Override
    public final String toString() {
        return "UploadGender";
    }
}
