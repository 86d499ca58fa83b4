package app.event

/** The music sheet's view event (sound home view, the profile id only): the tree's SoundEvent. */
typealias CachedProfileEvent = app.sound.event.SoundEvent
