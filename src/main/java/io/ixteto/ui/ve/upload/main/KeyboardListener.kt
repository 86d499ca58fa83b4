package io.ixteto.ui.ve.upload.main

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat

/**
 * The upload screen draws behind the system bars: its content keeps clear of them, and of the
 * keyboard while the text is typed.
 */
class KeyboardListener(private val window: Window) {
    fun setupKeyboardListeners(insets: WindowInsetsCompat, offsets: Any?): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        window.decorView.findViewById<View>(android.R.id.content)
            .setPadding(bars.left, bars.top, bars.right, maxOf(bars.bottom, ime.bottom))
        return WindowInsetsCompat.CONSUMED
    }
}

/** The thumbnail card's sizes and margins at the start and the end of the screen's motion (px). */
data class ThumbnailLayoutOffsets(
    val startWordWidth: Int,
    val startVideoCoverSize: Int,
    val startEmojiSize: Int,
    val endTitleSize: Int,
    val endVideoCoverSize: Int,
    val endEmojiSize: Int,
    val endTitleMargin: Int,
    val startTitleMargin: Int,
    val startVideoCoverMargin: Int,
    val endVideoCoverMargin: Int,
)
