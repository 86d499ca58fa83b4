package io.ixteto.ui.ve.editor.trim.model

import android.graphics.Bitmap

/** What the trimming screen's view model asks its dialog to do. */
sealed class VEditorTrimmingEffect {
    /** The editor's clips are loading: the cover stays until the player shows a frame. */
    object LoadEvent : VEditorTrimmingEffect()

    data class ScrollTo(val scrollX: Int) : VEditorTrimmingEffect()

    data class SmoothScrollBy(val dx: Int) : VEditorTrimmingEffect()

    /** Trimming is done: the dialog closes over [overlay], the last frame. */
    data class DismissWithOverlay(val overlay: Bitmap?) : VEditorTrimmingEffect()

    data class ShowMessage(val messageResId: Int) : VEditorTrimmingEffect()

    object ResetEvent : VEditorTrimmingEffect()

    object IdleEvent : VEditorTrimmingEffect()

    object ResetSpeed : VEditorTrimmingEffect()
}
