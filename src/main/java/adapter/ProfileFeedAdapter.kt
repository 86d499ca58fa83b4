package adapter

/** The other profile's follow-event list starts empty (the view model empties it again on each event). */
object ProfileFeedAdapter {
    fun initialValue(): List<Any> = emptyList()
}
