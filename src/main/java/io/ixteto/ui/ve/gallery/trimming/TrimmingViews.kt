package io.ixteto.ui.ve.gallery.trimming

import app.binding.VideoEditorBaseBinding
import io.ixteto.core.data.model.GalleryMedia

// The trimming screen's views under the names of their layout ids, which the screen reads; the
// binding's constructor takes them in the ids' alphabetical order.

val VideoEditorBaseBinding.btnBack get() = playButton

val VideoEditorBaseBinding.btnClose get() = prevButton

val VideoEditorBaseBinding.btnDone get() = nextButton

val VideoEditorBaseBinding.imgRotate get() = thumbnailView

val VideoEditorBaseBinding.llShowRatio get() = controlsLayout

val VideoEditorBaseBinding.tvDefault get() = labelText

val VideoEditorBaseBinding.tv16P9 get() = currentTimeText

val VideoEditorBaseBinding.tv4P5 get() = speedText

val VideoEditorBaseBinding.tv4P3 get() = durationText

fun GalleryMedia.isVideo(): Boolean = isVideo

/**
 * The frame strip under the trim bar shows the media only: it takes no touches of its own
 * (neither scrolls nor picks a row); [onTouch] runs for each touch it holds back.
 */
fun androidx.recyclerview.widget.RecyclerView.h(onTouch: () -> Unit) {
    addOnItemTouchListener(object : androidx.recyclerview.widget.RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: android.view.MotionEvent): Boolean {
            onTouch()
            return true
        }
    })
}
