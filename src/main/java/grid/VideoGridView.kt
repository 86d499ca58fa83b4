package grid

/** A video grid screen: a cell opens the video list at it, or the cell's video alone. */
interface VideoGridView {
    fun openVideoList(feedPosition: Int)

    fun openFeedEntity(feedPosition: Int)
}

/** A screen that names its page for the analytics events (the sound grid's, "event_total"). */
interface CreatorsAction {
    val currentTitle: String
}
