/*
 * Editor action that carries the sound to apply, which may be null.
 */
package app.editor.action2

import io.ixteto.core.data.model.Sound

data class ApplySound(val sound: Sound?) : EditorAction
