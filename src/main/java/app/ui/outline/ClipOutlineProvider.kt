/*
 * Builds a view's outline, and so its clip and shadow, from a target chosen by kind. The target is
 * typed as KeyEvent.Callback, which both views and activities implement, and it is cast again on
 * every call.
 */
package app.ui.outline

import android.graphics.Outline
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.chip.Chip
import io.ixteto.lib.blur.BlurView
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import io.ixteto.ui.ve.upload.brisano.cornerRadiusState
import io.ixteto.ui.ve.upload.main.UploadActivity

/**
 * kind selects how target is cast: 0 Chip, 1 BlurView, 2 UploadBrisaNoActivity, anything else
 * UploadActivity.
 */
class ClipOutlineProvider(val target: KeyEvent.Callback, val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                // Without a chip drawable, an alpha of 0 marks the outline as not opaque, so no
                // shadow is cast.
                val outlineProvider = (target as Chip).chipDrawable
                if (outlineProvider != null) {
                    outlineProvider.getOutline(outline)
                } else {
                    outline.alpha = 0.0f
                }
            }
            1 -> {
                (target as BlurView).background.getOutline(outline)
                // The alpha is forced to 1 after copying the background's outline, so the shadow
                // is drawn as fully opaque.
                outline.alpha = 1.0f
            }
            // The rectangle covers the whole view. For example, a 300 by 200 view with a radius of
            // 24 gets the rectangle (0, 0, 300, 200) with corners of 24.
            2 -> outline.setRoundRect(0, 0, view.width, view.height, (target as UploadBrisaNoActivity).cornerRadiusState.value.toFloat())
            else -> outline.setRoundRect(0, 0, view.width, view.height, (target as UploadActivity).cornerRadiusState.value.toFloat())
        }
    }
}
