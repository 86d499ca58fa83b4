/*
 * Stateless user action reached through INSTANCE; every instance is equal, hashes to one constant
 * and prints its class name.
 */
package app.actions2;

public final class DeleteLocalImage implements UserAction {
    public static final DeleteLocalImage INSTANCE = new DeleteLocalImage();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteLocalImage) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Constant hash matches equals, which treats all instances alike.
     */
    public final int hashCode() {
        return -783511518;
    }

    public final String toString() {
        return "DeleteLocalImage";
    }
}
