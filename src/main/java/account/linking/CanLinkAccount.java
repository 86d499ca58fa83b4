/*
 * Stateless LinkEvent, exposed as INSTANCE, that CheckLinkStateContinuation sends when the link
 * status allows linking; equality is by type and the hash is a fixed constant.
 */
package account.linking;

public final class CanLinkAccount implements LinkEvent {
    public static final CanLinkAccount INSTANCE = new CanLinkAccount();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanLinkAccount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 62913777;
    }

    @Override
    public final String toString() {
        return "CanLinkAccount";
    }
}
