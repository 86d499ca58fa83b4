package app.tracking

/**
 * Extras start as null, and trackers may hold null entries.
 */
abstract class TrackerGroup(val trackers: Array<out Int?>, val name: String) {
    var extras: Map<String, Any?>? = null

    /** The extras, under the name the events' senders set them by. */
    var params: Map<String, Any?>?
        get() = extras
        set(value) {
            extras = value
        }
}
