package ui.videogrid.adapter

data class ShimmerItem(override val id: String) : FeedGridItem {
    /**
     * Prints as Shimmer(...), which sets placeholders apart from Item(...) entries.
     */
    override fun toString() = "Shimmer(id=$id)"
}

/** The grid's placeholder cell under the name the hashtag grid's page count step (DispatchRunnable 29) checks. */
typealias LoadingItem = ShimmerItem
