/*
 * A RecyclerView row for a sound with a playable preview. The click listeners are set once in init
 * and read boundItem when a click happens, so the adapter must assign boundItem whenever it reuses
 * the row. bind only fills the views. A tap on the progress bar toggles play and stop, and a tap
 * on the row selects the sound.
 */
package ar.raldeza.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressCardBinding
import app.music.category.SoundCallback
import app.music.category.SoundItem
import imaging.ImageLoader
import com.bumptech.glide.ViewHelpers
import app.otp.verify.ProviderLambda as HolderLazyLambda
import support.CoroutineSupport.orDefault

class ProgressSoundViewHolder(
    val binding: ProgressCardBinding,
    private val callback: SoundCallback
) : RecyclerView.ViewHolder(binding.root){

    var name: String? = null
    /**
     * While this is null, both click listeners do nothing.
     */
    var boundItem: SoundItem? = null
    val holderLazy = lazy(HolderLazyLambda(this, 27))

    init {
        ViewHelpers.setOnSingleClickListener(binding.progressBar, 0L, {
            boundItem?.let {
                // A missing sound or itemId drops the click without any callback.
                val sound = it.sound ?: return@let
                val itemId = it.itemId ?: return@let
                // The choice between play and stop follows the item's isPlaying flag, not the
                // icon's view state.
                if (it.isPlaying) {
                    callback.stopSound(sound)
                } else {
                    callback.playSound(itemId = itemId, sound = sound)
                }
            }
        }, 3)
        ViewHelpers.setOnSingleClickListener(binding.root, 0L, {
            // An itemId of "4" gives 4, while "x" or null gives null, which orDefault then
            // resolves.
            val position = boundItem?.itemId?.toIntOrNull().orDefault
            boundItem?.sound?.let {
                callback.selectSound(position = position, item = it)
            }
        }, 3)
    }

    /** Shows a sound row: cover, title, artist, length, and how far its preview played. */
    fun bind(
        imageUrl: String?,
        title: String?,
        subtitle: String?,
        duration: Int,
        playing: Boolean,
        progress: Int,
        maxProgress: Int
    ) {
        ImageLoader.bindImage(binding.coverImage, imageUrl)
        binding.setCaption(title)
        binding.setSubtitle(subtitle)
        binding.setTimeMillis(duration)
        binding.setMaxProgress(maxProgress)
        binding.setProgress(progress)
        // The icon's selected state marks playback so that the drawable can change with it.
        binding.iconView.isSelected = playing
        // Applies the bindings at once so that a recycled row does not show the old values for a
        // frame.
        binding.executePendingBindings()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
