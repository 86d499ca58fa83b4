package music.event

/** An event that the music controller sends back to the music screens. */
interface MusicScreenEvent
