package feed

/**
 * The end of a flow whose values have done their work on the way (the friend-tag screen's player
 * is on its view once prepared): each value is taken and kept nowhere.
 */
object FeedCollector {
    @Suppress("UNUSED_PARAMETER")
    fun collect(value: Any?) = Unit
}
