/*
 * Stateless singleton paging event; it never equals the same-named followrequest class because
 * equals checks this exact class.
 */
package paging;

public  final class HideRefresh implements PagingEvent {
    public static final HideRefresh INSTANCE = new HideRefresh();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HideRefresh)) {
            return false;
        } else {

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, since all instances match.
        return 1674605172;
    }

    @Override
    public final String toString() {
        return "HideRefresh";
    }
}
