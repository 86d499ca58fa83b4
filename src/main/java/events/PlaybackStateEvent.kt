package events

/** The preview's main player started or stopped playing: the screen's play icon follows it. */
typealias PlaybackStateEvent = app.thumbnail.PlayButtonVisibility
