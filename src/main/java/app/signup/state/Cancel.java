/*
 * Stateless sign-up action kept as one shared instance; every Cancel equals every other, and all
 * share one fixed hash code.
 */
package app.signup.state;

public final class Cancel implements SignUpAction {
    public static final Cancel INSTANCE = new Cancel();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Cancel;
    }

    public int hashCode() {
        return -1442790678;
    }

    public String toString() {
        return "Cancel";
    }
}
