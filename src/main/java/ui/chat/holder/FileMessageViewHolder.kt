/*
 * Binds a chat file message to a media item binding. The image comes from the remote URL once the
 * message has been sent, or from the local file while it is pending or in any other state. Binding
 * stores the item in currentItem, and the click listeners read that field later, so clicks before
 * the first bind do nothing. When the cover view has no height yet, image loading is handed to a
 * pre-draw listener that receives this holder, the url and the file, and the image is loaded after
 * layout.
 */
package ui.chat.holder

import android.graphics.Bitmap
import app.binding.MediaItemBindingBase
import app.chat.send.BaseViewHolder
import app.chat.send.ChatItem
import app.chat.send.FileMessageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewHelpers
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sendbird.android.message.SendingStatus
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.ixteto.th.R
import java.io.File
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * imageClickHandler gets either an existing local file with an empty string, or null with the
 * message URL. The long-click handler's Boolean becomes the listener's consumed result.
 */
class FileMessageViewHolder(
    override val binding: MediaItemBindingBase,
    private val cornerRadius: Int,
    private val imageClickHandler: (File?, String) -> Unit,
    private val failedItemClickHandler: (FileMessageItem) -> Unit,
    private val messageLongClickHandler: (FileMessageItem) -> Boolean
) : BaseViewHolder(binding) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null until the first bind. Only a FileMessageItem replaces it; other items leave the
     * last value in place.
     */
    private var currentItem:  FileMessageItem? = null

    override fun bind(item: ChatItem) {
        // Any ChatItem that is not a FileMessageItem leaves both the views and currentItem
        // unchanged.
        when (item) {
            is FileMessageItem -> {
                currentItem = item
                binding.apply {
                    // SUCCEEDED loads from the message URL. PENDING and every other status load
                    // from the create-params file, which is null when there are no params or no
                    // file.
                    when (item.message.sendingStatus) {
                        SendingStatus.SUCCEEDED -> {
                            setPremium(false)
                            setVerified(false)
                            setMuted(item.isShowDate)
                            setBlocked(item.isShowTime)
                            setUserId(item.message.createdAt)
                            setCreatedAt(item.message.createdAt)
                            bindImageWhenMeasured(url = item.message.url)
                        }

                        // PENDING turns on only the premium flag, while the else branch turns on
                        // only the verified flag.
                        SendingStatus.PENDING -> {
                            setPremium(true)
                            setVerified(false)
                            setMuted(false)
                            setBlocked(false)
                            val file = item.message.messageCreateParams?.file
                            bindImageWhenMeasured(file = file)
                        }

                        else -> {
                            setPremium(false)
                            setVerified(true)
                            setMuted(false)
                            setBlocked(false)
                            val file = item.message.messageCreateParams?.file
                            bindImageWhenMeasured(file = file)
                        }
                    }
                }
            }
        }
    }

    /**
     * The listeners are set once and read currentItem when clicked, so they always act on the most
     * recently bound item, even after the holder is recycled.
     */
    override fun setupClickListeners() {
        binding.apply {
            ViewHelpers.setOnSingleClickListener(avatarView, 0L, {
                // The avatar click forwards the bound item whatever its sending status.
                currentItem?.let { failedItemClickHandler(it) }
            }, 3)
            coverView.setOnLongClickListener {
                // Returns false when no item is bound, so the long press is not consumed.
                currentItem?.let { messageLongClickHandler(it) } ?: false
            }
            ViewHelpers.setOnSingleClickListener(coverView, 0L, {
                currentItem?.let {
                    val file = it.message.messageCreateParams?.file
                    // A local file that exists on disk takes priority; otherwise the handler gets
                    // the message URL.
                    if (file?.exists() == true) {
                        imageClickHandler(file, "")
                    } else {
                        imageClickHandler(null, it.message.url)
                    }
                }
            }, 3)
        }
    }

    /**
     * With its defaults, a caller passes only one source: a blank url plus a null file ends in the
     * clear branch of loadImage.
     */
    private fun bindImageWhenMeasured(url: String = "", file: File? = null) {
        // The cover has no size before layout, so loading waits for the first pre-draw pass.
        if (binding.coverView.height == 0) {
            // A new listener is registered on every bind that runs while the height is still 0.
            binding.coverView.viewTreeObserver.addOnPreDrawListener(OtherProfileShimmerItem(binding,this,url, file))
        } else {
            // For example, a cover already laid out at 400 px high loads at once without waiting
            // for a pre-draw pass.
            loadImage(file, url)
        }
    }

     /**
      * A non-blank url wins over the file. If the url is blank and the file is null or missing,
      * nothing is requested and the cover is cleared.
      */
     fun loadImage(file: File?, url: String) {
        // The order of the cases matters. A sent message with a URL never reaches the file case,
        // even if a local file still exists.
        when {
            url.isNotBlank() -> {
                // The bitmap is loaded at its original size with rounded corners and disk caching
                // turned off, so only Glide's memory cache can spare a new fetch.
                Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .transform(RoundedCorners(cornerRadius))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide carry on with its own failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the bitmap into the cover view as
                            // usual.
                            return false
                        }
                    })
                    .into(binding.coverView)
            }

            file != null && file.exists() -> {
                // The width is read from the cover at call time, so it has to be measured first;
                // that is why bindImageWhenMeasured may wait for layout. The height stays at its
                // original size.
                Glide.with(getContext())
                    .asDrawable()
                    .load(file)
                    .transform(RoundedCorners(cornerRadius))
                    .override(binding.coverView.width, Target.SIZE_ORIGINAL)
                    .into(binding.coverView)
            }

            else -> {
                // Clearing cancels any earlier request on this recycled view, so an image from a
                // previous item does not stay on screen.
                Glide.with(getContext()).clear(binding.coverView)
            }
        }
    }
}
