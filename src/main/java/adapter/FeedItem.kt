package adapter

/**
 * What the other profile's content area shows instead of (or before) its feeds: nothing yet, the
 * blocked notice (Follow: the options sheet reads it as blocked, and a block request sets it), the
 * private-profile notice (Ad) and loading. The profile counts as blocked while the first item is
 * Follow or Ad.
 */
sealed interface FeedItem {
    object Empty : FeedItem

    object Follow : FeedItem

    object Ad : FeedItem

    object Loading : FeedItem
}
