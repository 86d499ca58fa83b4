/*
 * Editor action that pairs a sound with its list of music effects.
 */
package editor.action

import com.fenriro.sdk.ve.effects.music.MusicEffect

import io.ixteto.core.data.model.Sound

data class AddMusicEffectsToPlayback(
    val sound: Sound,
    val musicEffects: MutableList<MusicEffect>
) : EditorAction
