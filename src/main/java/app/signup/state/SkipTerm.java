/*
 * Singleton sign-up action with no fields; toString gives "Skip".
 */
package app.signup.state;

public final class SkipTerm implements SignUpAction {

    public static final SkipTerm INSTANCE = new SkipTerm();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SkipTerm)) return false;
        SkipTerm that = (SkipTerm) other;
        // With no state to compare, any SkipTerm equals any other.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return -130624017;
    }

    @Override
    public final String toString() {
        return "Skip";
    }
}
