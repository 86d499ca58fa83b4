/*
 * Editor event, not an action, carrying a cover bitmap for effect motion.
 */
package editor.action

import android.graphics.Bitmap

data class StartEffectMotion(
    val coverBitmap: Bitmap
) : EditorEvent
