/*
 * Stateless feed action requesting the feed list. One shared INSTANCE is kept, and every GetFeeds
 * equals every other.
 */
package app.feed.action;

public final class GetFeeds implements FeedAction {
    public static final GetFeeds INSTANCE = new GetFeeds();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetFeeds)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash so all instances agree, matching equals.
        return 1990420025;
    }

    @Override
    public final String toString() {
        return "GetFeeds";
    }
}
