/*
 * Editor event, not an action, carrying a cover bitmap for default motion.
 */
package editor.action

import android.graphics.Bitmap

data class StartDefaultMotion(
    val coverBitmap: Bitmap
) : EditorEvent
