/*
 * Field-free EditorAction singleton, reached through INSTANCE.
 */
package app.editor.action2;

public final class GetLatestPicture implements EditorAction {
    public static final GetLatestPicture INSTANCE;

    @Override
    public String toString() {
        return "GetLatestPicture";
    }

    @Override
    public int hashCode() {
        return -1264422111;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any instance of the class counts as equal.
            return other instanceof GetLatestPicture;
        } else {
            return true;
        }
    }

    static {
        // Runs once during class initialization, so INSTANCE is set before any code can read it.
        INSTANCE = new GetLatestPicture();
    }
}
