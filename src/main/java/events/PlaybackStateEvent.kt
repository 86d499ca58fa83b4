package events

/** The preview's main player started ([isPlaying]) or stopped playing. */
class PlaybackStateEvent(val isPlaying: Boolean)
