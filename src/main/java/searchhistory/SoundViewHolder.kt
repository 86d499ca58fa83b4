/*
 * Shows one sound entry of the search history with cover, title and artist line, and forwards its
 * clicks to SearchBrowserActivity. The image, title and artist open the bound entry, and the
 * delete icon removes it. Listeners are attached once and read item when tapped.
 */
package searchhistory

import search.browser.adapters.SearchEventListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener
import app.binding.SoundItemBinding3
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity

class SoundViewHolder(
    val binding: SoundItemBinding3,
    val callback: SearchEventListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.imgSound.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.tvTitle.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.tvArtist.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.imgDelete.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).deleteHistoryItem(it)
            }
        }
    }

    /**
     * Null until bind runs; clicks before then do nothing.
     */
    var item: SearchHistoryItem? = null

    /**
     * thumbnailUrl becomes the cover and subTitle the subtitle; the item is kept so a recycled
     * holder acts on its new entry.
     */
    fun bind(item: SearchHistoryItem) {
        this.item = item
        binding.cover = item.thumbnailUrl
        binding.title = item.title
        binding.subtitle = item.subTitle
    }
}
