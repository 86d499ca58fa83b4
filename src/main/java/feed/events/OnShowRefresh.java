/*
 * Stateless RefreshEvent signalling that the refresh indicator should show. It is exposed as one
 * INSTANCE, and every instance is equal.
 */
package feed.events;

public final class OnShowRefresh implements RefreshEvent {
    public static final OnShowRefresh INSTANCE = new OnShowRefresh();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnShowRefresh)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2068369293;
    }

    @Override
    public final String toString() {
        return "OnShowRefresh";
    }
}
