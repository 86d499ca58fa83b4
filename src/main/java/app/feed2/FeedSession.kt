package app.feed2

/** The signed-in profile that a feed screen reports its analytics events for. */
class FeedSession(val sessionId: Int) {

    val source: Int
        get() = sessionId
}
