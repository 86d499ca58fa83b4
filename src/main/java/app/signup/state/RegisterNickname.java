/*
 * Stateless sign-up action with one shared instance; equals matches any RegisterNickname and
 * hashCode returns a constant, so all instances are interchangeable.
 */
package app.signup.state;

public final class RegisterNickname implements SignUpAction {
    public static final RegisterNickname INSTANCE = new RegisterNickname();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RegisterNickname;
    }

    public int hashCode() {
        return 501067937;
    }

    public String toString() {
        return "RegisterNickname";
    }
}
