package app.trimming

/** The gallery trimming screen's events to its player's view model: the video trim actions. */
typealias VideoPlayerEvent = VideoTrimAction
