/*
 * EditorAction value pairing a Sound with an untyped list of effects.
 */
package app.editor.action

import io.ixteto.core.data.model.Sound

data class AddMusicEffects(
    val sound: Sound,
    val effects: List<Any>
): EditorAction
