/*
 * Binds an ImageItem into a row with a cover image and an avatar, and loads the message image into
 * the cover with Glide. attachListeners wires both views to ImageClickAction, which reads
 * currentItem, so clicks do nothing until bind has stored an item. Loading waits for a pre-draw
 * listener while the cover still has no height; otherwise it starts at once. loadImage raises the
 * loading state with setPrivate(true), and ImageRequestListener with kind 0 clears it whether the
 * load succeeds or fails.
 */
package ui.chat.holder

import app.chat.send.BaseViewHolder
import app.chat.send.ImageItem
import recycler.ListItem
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewHelpers
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import app.binding.ProfileHeaderBinding4
import io.ixteto.core.data.model.ChatPreviewImage
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import timber.log.Timber

class ImageViewHolder(
    override val binding: ProfileHeaderBinding4,
    val imageRadius: Int,
    val onClickImage: (CustomShapeableImageView, ChatPreviewImage) -> Any,
    val onViewProfile: (profileId: Int) -> Unit
) : BaseViewHolder(binding) {

    /**
     * This is set on each bind of an ImageItem; other items leave it and the views unchanged.
     */
    var currentItem: ImageItem? = null
    override fun attachListeners() {
        // The cover opens a preview (kind 0), and the avatar opens the profile (kind 1).
        ViewHelpers.setOnSingleClickListener(binding.coverImage, 0L, ImageClickAction(this, 0), 3)
        ViewHelpers.setOnSingleClickListener(binding.avatarImage, 0L, ImageClickAction(this, 1), 3)
    }

    override fun bind(item: ListItem) {
        (item as? ImageItem)?.let {
            currentItem = it
            val imageUrl = it.message.url
            // The image can only be sized once the view has been measured.
            if (binding.coverImage.height == 0) {
                binding.coverImage.viewTreeObserver.addOnPreDrawListener(
                    PreDrawListener(
                        binding,
                        this,
                        imageUrl
                    )
                )
            } else {
                loadImage(imageUrl)
            }
            Timber.d(it.message.toString())
            binding.setFollowed(it.isPrivate)
            binding.setCaption(it.caption)
            binding.setFollowing(it.isFollowing)
            binding.setVerified(it.isVerified)
            binding.setLikeCount(it.message.createdAt)
            binding.setFollowerCount(it.message.createdAt)
        }
    }

    fun loadImage(url: String) {
        binding.setPrivate(true)
        // With DiskCacheStrategy.NONE, the bitmap stays out of Glide's disk cache. SIZE_ORIGINAL
        // requests it unscaled before the RoundedCorners(imageRadius) transform.
        Glide.with(this.getContext())
            .asBitmap().load(url).transform(RoundedCorners(imageRadius))
            .placeholder(R.drawable.ic_image_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .listener(
                ImageRequestListener(
                    this,
                    0
                )
            )
            .into(binding.coverImage)
    }
}
