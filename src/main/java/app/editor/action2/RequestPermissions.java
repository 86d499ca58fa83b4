/*
 * Field-free VideoAction singleton shared through INSTANCE.
 */
package app.editor.action2;

public final class RequestPermissions implements VideoAction {
    public static final RequestPermissions INSTANCE;

    @Override
    public String toString() {
        return "RequestPermissions";
    }

    @Override
    public int hashCode() {
        return -1436196672;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any RequestPermissions equals any other, matching the constant hash; anything else,
            // null included, is unequal.
            return other instanceof RequestPermissions;
        } else {
            return true;
        }
    }

    static {
        // Created once at class initialization.
        INSTANCE = new RequestPermissions();
    }
}
