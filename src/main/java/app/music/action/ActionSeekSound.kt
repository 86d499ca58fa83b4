package app.music.action

/** The music detail's seek to a position (ms) under the name its slider uses. */
typealias ActionSeekSound = event.SeekEvent
