/*
 * Bundles a sound with a float volume into one value.
 */
package app.sound

import io.ixteto.core.data.model.Sound

data class SoundParams(
    val sound: Sound,
    val volume: Float
)
