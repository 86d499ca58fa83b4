package music.event

/** The names the music screens send the controller's events under. */
typealias PlayMusicEvent = PlayMusic

typealias SelectMusicEvent = SelectMusic

/** Stopping the preview (the Java singleton [StopMusic]). */
val StopMusicEvent: StopMusic get() = StopMusic.INSTANCE
