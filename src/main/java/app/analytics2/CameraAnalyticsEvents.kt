package app.analytics2

/**
 * The camera screen's events in the named form that its view model writes: [eventId] picks the
 * event as the constructors' type does, [action] (or [duration]) is its value; a speed or flash
 * value without an id picks the speed or flash event.
 */
fun AnalyticsEvent(userId: Int, action: Any? = null, eventId: Int? = null, duration: Int? = null): AnalyticsEvent =
    when {
        eventId == null && action is Float -> AnalyticsEvent(userId, action)
        eventId == null && action is Boolean -> AnalyticsEvent(userId, action)
        action is String -> AnalyticsEvent(userId, action, eventId ?: 0)
        action is Int -> AnalyticsEvent(userId, action, eventId ?: 0)
        duration != null -> AnalyticsEvent(userId, duration, eventId ?: 0)
        else -> AnalyticsEvent(userId, eventId ?: 0)
    }

/**
 * The camera's gallery-complete event in the named form of its view model: the gallery type
 * ([action]), the ratio, the clip's [duration] and rotation ([videoId], the clip as the event
 * reports it) and the total recorded length ([msg]).
 */
fun AnalyticsEvent(userId: Int, action: String, ratio: String?, duration: Int, videoId: Int?, msg: Long): AnalyticsEvent =
    AnalyticsEvent(userId, action, ratio, videoId, duration.toLong(), msg)
