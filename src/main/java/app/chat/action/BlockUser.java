/*
 * Models a ChatAction with no data, exposed through one shared INSTANCE.
 */
package app.chat.action;

public final class BlockUser implements ChatAction {
    public static final BlockUser INSTANCE = new BlockUser();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type, so any BlockUser, even a freshly built one, equals INSTANCE.
        if (!(obj instanceof BlockUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 651646360;
    }

    @Override
    public final String toString() {
        return "BlockUser";
    }
}
