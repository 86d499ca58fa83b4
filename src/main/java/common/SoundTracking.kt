package common

import app.sound.event.SoundEvent

/** Sends a sound list's analytics event. */
fun saveIxdeRen(event: SoundEvent) = lz.f0_2.trackEvent(event)
