package events

/** The point screens' view events (PointEvent), under the name the point activity uses. */
typealias EventAction = pointevent.PointEvent
