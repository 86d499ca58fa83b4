/*
 * An effect action that carries one sound together with the music effects to apply to it.
 */
package app.effects2

import io.ixteto.core.data.model.Sound

data class ApplyMusicEffects(val sound: Sound, val musicEffects: List<MusicEffectData>): EffectAction
