/*
 * Editor event, not an action, carrying a cover bitmap for filter motion.
 */
package editor.action

import android.graphics.Bitmap

data class StartFilterMotion(
    val coverBitmap: Bitmap
) : EditorEvent
