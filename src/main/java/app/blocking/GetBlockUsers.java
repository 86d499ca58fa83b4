/*
 * Stateless blocking action: every instance equals every other, and INSTANCE is the shared one
 * callers can use.
 */
package app.blocking;

public final class GetBlockUsers implements BlockAction {
    public static final GetBlockUsers INSTANCE = new GetBlockUsers();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetBlockUsers);
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps all equal instances hashing alike.
        return -1043903910;
    }

    @Override
    public final String toString() {
        return "GetBlockUsers";
    }
}
