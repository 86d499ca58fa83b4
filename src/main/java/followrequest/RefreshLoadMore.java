/*
 * Stateless singleton action: instances compare equal by class alone, share one constant hash and
 * print as their name.
 */
package followrequest;

public final class RefreshLoadMore implements BackPressTarget {

    public static final RefreshLoadMore INSTANCE = new RefreshLoadMore();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RefreshLoadMore)) {
            // Objects of any other class never match, even those with the same simple name.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 829511954;
    }

    @Override
    public final String toString() {
        return "RefreshLoadMore";
    }
}
