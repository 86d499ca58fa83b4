package playback

/** The music detail screen pausing its preview (onPause): the view model's StopEvent. */
typealias PauseAction = event.StopEvent

/** The music detail screen resuming its preview (onResume): the view model's ReloadEvent. */
typealias PlayAction = event.ReloadEvent
