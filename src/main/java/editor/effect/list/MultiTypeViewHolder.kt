/*
 * Binds five kinds of list item with one holder: each public constructor takes a distinct binding
 * type and records a code, and bind branches on that code to cast the item and then size or fill
 * the view. The item type must match the constructor used, since the casts throw otherwise. Widths
 * are taken from each item, so row sizes follow the data rather than the layout.
 */
package editor.effect.list

import androidx.databinding.ViewDataBinding
import app.binding.ImageBinding
import app.binding.ImageOnlyBinding
import app.binding.ItemTimelineEffectBinding
import app.binding.BaseWaveformBinding
import app.binding.ThumbnailBinding
import audio.AudioCoverItem
import com.bumptech.glide.Glide
import io.ixteto.th.R
import musicdetail.WaveformItem
import recycler.BaseViewHolder
import recycler.ListItem
import app.ui.thumbnail.VideoCoverItem

// One holder for several item layouts; viewType selects how an item is bound
class MultiTypeViewHolder private constructor(private val viewType: Int, override val binding: ViewDataBinding) : BaseViewHolder(binding) {

    constructor(binding: ImageOnlyBinding) : this(0, binding)

    constructor(binding: ItemTimelineEffectBinding) : this(1, binding)

    constructor(binding: ImageBinding) : this(2, binding)

    constructor(binding: BaseWaveformBinding) : this(3, binding)

    constructor(binding: ThumbnailBinding) : this(4, binding)

    override fun bind(item: ListItem) {
        // Code 4, from the ThumbnailBinding constructor, is handled by the else branch.
        when (viewType) {
            0 -> {
                val frameData = item as FrameData
                val imageBinding = binding as ImageOnlyBinding
                imageBinding.root.apply {
                    layoutParams.width = frameData.width
                    // Reassigning layoutParams to itself makes the view request a new layout so
                    // the changed width takes effect; editing the field alone does not.
                    layoutParams = layoutParams
                }

                // Glide loads the bitmap with a crossfade, showing the album-cover drawable as a
                // placeholder until the image is ready.
                Glide.with(binding.root.context)
                    .load(frameData.bitmap)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.ic_album_cover)
                    .fitCenter()
                    .into(imageBinding.badgeIcon)
            }

            1 -> {
                val timelineData = item as TimelineData
                val timelineViewBinding = binding as ItemTimelineEffectBinding
                timelineViewBinding.container.apply {
                    layoutParams.width = timelineData.width
                    layoutParams = layoutParams
                    // The background is filled with the item's color int, not its hex string.
                    setBackgroundColor(timelineData.color)
                }
            }

            2 -> {
                val audioItem = item as AudioCoverItem
                val imageBinding = binding as ImageBinding
                imageBinding.root.apply {
                    layoutParams.width = audioItem.width
                    layoutParams = layoutParams
                }

                val imageView = imageBinding.ivImage
                // A null bitmap falls back to the album-cover drawable.
                audioItem.bitmap?.let { imageView.setImageBitmap(it) } ?: run {
                    imageView.setImageResource(R.drawable.ic_album_cover)
                }
            }

            3 -> {
                val waveformItem = item as WaveformItem
                val waveformViewBinding = binding as BaseWaveformBinding
                val waveformView = waveformViewBinding.waveformView

                // Only these three values are copied; width is left to the layout.
                waveformView.waveformHeight = waveformItem.height
                waveformView.startPercent = waveformItem.startPercent
                waveformView.endPercent = waveformItem.endPercent
            }

            else -> {
                val videoItem = item as VideoCoverItem
                val imageBinding = binding as ThumbnailBinding
                imageBinding.root.apply {
                    layoutParams.width = videoItem.width
                    layoutParams = layoutParams
                }

                val imageView = imageBinding.avatarImage
                // As in code 2, a missing bitmap shows the album-cover drawable.
                videoItem.bitmap?.let { imageView.setImageBitmap(it) } ?: run {
                    imageView.setImageResource(R.drawable.ic_album_cover)
                }
            }
        }
    }
}
