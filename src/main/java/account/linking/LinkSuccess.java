/*
 * Stateless LinkEvent exposed as INSTANCE. Any two instances compare equal, since equality checks
 * only the type, and hashCode returns a fixed constant.
 */
package account.linking;

public final class LinkSuccess implements LinkEvent {
    public static final LinkSuccess INSTANCE = new LinkSuccess();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -945712293;
    }

    @Override
    public final String toString() {
        return "LinkSuccess";
    }
}
