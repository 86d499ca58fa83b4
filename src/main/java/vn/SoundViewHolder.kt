/*
 * Holds a sound row in search results: bind stores the sound and shows its thumbnail, title and
 * artist. Clicks on the row go to ClickHandler with the sound action once a sound is stored.
 */
package vn

import app.ui.listener.ClickHandler
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.core.data.model.Sound
import app.binding.CardHeaderBinding
import app.search3.SearchCallback
import app.search3.SearchItem
import app.search3.SoundItem

class SoundViewHolder(
    val binding: CardHeaderBinding,
    val callback: SearchCallback,
) : RecyclerView.ViewHolder(binding.root) {

    var sound: Sound? = null

    init {
        // Clicks on a row that has not been bound are dropped because sound is still null.
        binding.root.setOnSingleClickListener {
            if (sound != null) ClickHandler(this, ClickHandler.ACTION_SOUND_LAYOUT_CLICK).invoke(it)
        }
    }

    fun bind(item: SearchItem) {
        // Only a SoundItem is bound, and any other item leaves the previous sound and its views in
        // place, so the row still reports that sound.
        when (item) {
            is SoundItem -> {
                val sound = item.sound
                this.sound = sound
                binding.apply {
                    imageUrl = sound.thumbnailUrl
                    setTitle(item.sound.title)
                    setSubtitle(item.sound.artist)
                }
            }

            else -> {}
        }
    }
}
