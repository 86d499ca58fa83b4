package event

/** The sound volume sheet's save event (original/official sound changed): the tree's SoundEvent. */
typealias SoundVolumeEvent = app.sound.event.SoundEvent

