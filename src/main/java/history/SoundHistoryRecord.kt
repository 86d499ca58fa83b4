package history

/** A sound list's analytics event (profile, sound, state, index): the tree's SoundEvent. */
typealias SoundHistoryRecord = app.sound.event.SoundEvent
