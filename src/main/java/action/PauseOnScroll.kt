package action

/** The waveform being dragged pauses the music detail preview: the view model's StopEvent. */
typealias PauseOnScroll = event.StopEvent
