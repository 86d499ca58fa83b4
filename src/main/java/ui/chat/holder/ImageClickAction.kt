/*
 * Click callback for ImageViewHolder whose kind picks the action: 0 opens a preview of the cover
 * image, and any other value opens the profile for the current item's userId. Both branches read
 * holder.currentItem when the click happens and do nothing while it is null.
 */
package ui.chat.holder

import android.view.View

import com.bumptech.glide.NavigationHelpers
import io.ixteto.core.data.model.ChatPreviewImage
import io.ixteto.ui.customview.CustomShapeableImageView
import kotlin.jvm.internal.Lambda
import util.StringUtils

class ImageClickAction(
    val holder: ImageViewHolder,
    val kind: Int,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                onImageClicked(p1 as CustomShapeableImageView)
            }

            else -> {
                holder.currentItem?.let { holder.onViewProfile(it.userId) }
            }
        }
    }

    fun onImageClicked(view: CustomShapeableImageView) {
        // The item's caption, or an empty string, fills the third preview argument, and no preview
        // opens when the item has no message.
        holder.currentItem?.message?.let {
            holder.onClickImage(
                view,
                ChatPreviewImage(
                    StringUtils.toIntOrZero(NavigationHelpers.emptyIfNull(it.sender?.userId)),
                    it.sender?.nickname ?: "",
                    holder.currentItem?.caption ?: "",
                    it.url,
                )
            )
        }
    }
}
