/*
 * Stateless singleton paging event with class-based equality, a constant hash and its name as
 * text; it is distinct from the same-named followrequest class.
 */
package paging;

public final class RefreshLoadMore implements PagingEvent {
     public static final RefreshLoadMore INSTANCE = new RefreshLoadMore();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RefreshLoadMore)) {
            // Every instance of this class matches, so a plain constant hash suffices.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1659004143;
    }

    @Override
    public final String toString() {
        return "RefreshLoadMore";
    }
}
