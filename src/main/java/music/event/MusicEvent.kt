package music.event

/** An event that the music screens send to the music controller. */
interface MusicEvent
