package feed

/** The personal profile tabs' base, under the name the feed and private-videos tabs extend. */
typealias BaseFeedFragment = app.feed3.BaseProfileFragment
