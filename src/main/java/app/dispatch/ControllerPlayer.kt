package app.dispatch

import app.binding.BottomSheetBinding
import com.google.android.exoplayer2.Player
import io.ixteto.ui.customview.EditTextWithClear

// The music controller's player and the sheet's search field under the names their steps use.

/** Whether the preview is loaded and not finished (playing or ready to). */
fun Player.isActive(): Boolean = playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING

fun Player.currentPosition(): Long = currentPosition

fun Player.duration(): Long = duration

/** The sheet's search field. */
val BottomSheetBinding.searchInput: EditTextWithClear
    get() = searchField
