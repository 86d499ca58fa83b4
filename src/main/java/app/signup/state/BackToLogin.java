/*
 * Stateless sign-up event with one shared instance; equals matches any BackToLogin and hashCode is
 * a fixed constant, so all instances compare equal.
 */
package app.signup.state;

public final class BackToLogin implements SignUpEvent {
    public static final BackToLogin INSTANCE = new BackToLogin();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BackToLogin;
    }

    public int hashCode() {
        return 1623835596;
    }

    public String toString() {
        return "BackToLogin";
    }
}
