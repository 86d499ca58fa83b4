/*
 * Field-free EditorAction singleton; toString gives the class name as its label.
 */
package app.editor.action2;

public final class ApplyBeauty implements EditorAction {
    public static final ApplyBeauty INSTANCE;

    @Override
    public String toString() {
        return "ApplyBeauty";
    }

    @Override
    public int hashCode() {
        return 2097549866;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equality depends only on the class, so every ApplyBeauty matches INSTANCE and shares
            // its constant hash.
            return other instanceof ApplyBeauty;
        } else {
            return true;
        }
    }

    static {
        INSTANCE = new ApplyBeauty();
    }
}
