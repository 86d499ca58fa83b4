/*
 * Click callback whose action is chosen by kind: 0 passes the owner's current file message to
 * onViewProfile, and any other value opens an image preview through onClickImage. It reads
 * owner.fileItem when the click happens, so it follows whatever item the owner holds at that
 * moment.
 */
package ui.chat.holder

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.NavigationHelpers
import io.ixteto.core.data.model.ChatPreviewImage
import io.ixteto.ui.customview.CustomShapeableImageView
import kotlin.jvm.internal.Lambda
import util.StringUtils

class FileClickAction(
    val owner: OtherProfileListener,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as AppCompatImageView
                with(owner) {
                    fileItem?.message?.let {
                        onViewProfile(it)
                    }
                }
            }

            else -> {
                val view = p1 as CustomShapeableImageView
                with(owner) {
                    onClickImage(
                        view,
                        fileItem?.message.let {
                            if (it == null) {
                                ChatPreviewImage()
                            } else {
                                val item = it.sender
                                // A null sender yields an empty nickname and profile image URL,
                                // while the message URL is still passed.
                                ChatPreviewImage(
                                    StringUtils.toIntOrZero(NavigationHelpers.emptyIfNull(item?.userId)),
                                    item?.nickname ?: "",
                                    item?.plainProfileImageUrl ?: "",
                                    it.url
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
