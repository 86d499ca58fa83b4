/*
 * Stateless sign-up event with one shared instance; any RestartApp equals any other, and all
 * return the same constant hash code.
 */
package app.signup.state;

public final class RestartApp implements SignUpEvent {
    public static final RestartApp INSTANCE = new RestartApp();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RestartApp;
    }

    public int hashCode() {
        return 295687149;
    }

    public String toString() {
        return "RestartApp";
    }
}
