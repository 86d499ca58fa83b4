package music.event

/** An event about the preview player's playback of a sound. */
interface MusicPlaybackEvent : MusicEvent
