/*
 * Stateless RefreshEvent signalling that the refresh indicator should hide. It is shared as one
 * INSTANCE, and all instances compare equal.
 */
package feed.events;

public final class OnHideRefresh implements RefreshEvent {
    public static final OnHideRefresh INSTANCE = new OnHideRefresh();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnHideRefresh)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1559799208;
    }

    @Override
    public final String toString() {
        return "OnHideRefresh";
    }
}
