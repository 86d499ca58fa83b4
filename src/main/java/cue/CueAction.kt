package cue

import app.sound.event.SoundEvent

/** A recommended sound used from its detail screen ("sound_recomm_complete"; the index is zero-based). */
fun CueAction(profileId: Int, recommendSound: Int, index: Int, isAutoPlay: Boolean) =
    SoundEvent(profileId, recommendSound, index, isAutoPlay)
