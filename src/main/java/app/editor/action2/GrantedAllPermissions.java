/*
 * Field-free EditorAction singleton shared through INSTANCE, carrying no data beyond its type.
 */
package app.editor.action2;

public final class GrantedAllPermissions implements EditorAction {
    public static final GrantedAllPermissions INSTANCE;

    @Override
    public String toString() {
        return "GrantedAllPermissions";
    }

    @Override
    public int hashCode() {
        return -614107042;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equality rests on the class alone, so the fixed hash stays consistent for every
            // instance.
            return other instanceof GrantedAllPermissions;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new GrantedAllPermissions();
    }
}
