package app.tracking

/**
 * Extras start as null, and trackers may hold null entries.
 */
abstract class TrackerGroup(val trackers: Array<out Int?>, val name: String) {
    var extras: Map<String, Any?>? = null
}
