package event

/** The sound volume sheet's save event (original/official sound changed): the tree's SoundEvent. */
typealias SoundVolumeEvent = app.sound.event.SoundEvent

/** The music detail's waveform scroll event (state 3): the tree's SoundEvent. */
typealias AutoLoadingSoundSelected = app.sound.event.SoundEvent
