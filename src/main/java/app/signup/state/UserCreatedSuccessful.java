/*
 * Sign-up event emitted by UserCreatedHandler that carries the created id; equality compares id,
 * and hashCode returns id directly, so UserCreatedSuccessful(7) hashes to 7.
 */
package app.signup.state;


public final class UserCreatedSuccessful implements SignUpEvent {
    public final int id;

    public UserCreatedSuccessful(int id) {
        this.id = id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UserCreatedSuccessful) && this.id == ((UserCreatedSuccessful) other).id;
    }

    public int hashCode() {
        return this.id;
    }

    public String toString() {
        return "UserCreatedSuccessful(id=" + this.id + ")";
    }
}
