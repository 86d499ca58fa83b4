/*
 * Field-free VideoAction singleton reached through INSTANCE; toString returns the class name.
 */
package app.editor.action2;

public final class RequestMediaLocationPermission implements VideoAction {
    public static final RequestMediaLocationPermission INSTANCE;

    @Override
    public String toString() {
        return "RequestMediaLocationPermission";
    }

    @Override
    public int hashCode() {
        return -556183388;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equality depends only on the class, which keeps the fixed hash consistent and makes
            // every instance interchangeable with INSTANCE.
            return other instanceof RequestMediaLocationPermission;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new RequestMediaLocationPermission();
    }
}
