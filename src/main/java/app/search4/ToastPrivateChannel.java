/*
 * Stateless chat event with a shared INSTANCE; any ToastPrivateChannel equals any other, and all
 * share one fixed hash and the same string form.
 */
package app.search4;

public final class ToastPrivateChannel implements ChatEvent {
    public static final ToastPrivateChannel INSTANCE = new ToastPrivateChannel();

    public ToastPrivateChannel() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ToastPrivateChannel) && true;
    }

    public int hashCode() {
        return -475149829;
    }

    public String toString() {
        return "ToastPrivateChannel";
    }
}
