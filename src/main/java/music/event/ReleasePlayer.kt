package music.event

/** Leaving the search results releases the preview: the controller's StopMusic. */
val ReleasePlayer: StopMusic
    get() = StopMusic.INSTANCE
