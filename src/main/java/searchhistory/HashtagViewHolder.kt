/*
 * Holds one hashtag row of the search history list and routes its clicks to the search screen.
 * Taps on the icon, name or count open the current item, and the delete icon removes it; both go
 * through the callback cast to SearchBrowserActivity.
 */
package searchhistory

import search.browser.adapters.SearchEventListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener
import app.binding.ImageTextBinding4
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity

class HashtagViewHolder(
    val binding: ImageTextBinding4,
    val callback: SearchEventListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once per holder and read item only at click time, so pointing the row
     * at another entry needs nothing more than assigning item.
     */
    init {
        binding.imgHashtag.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.tvName.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.tvCount.setOnSingleClickListener {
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
     * Must be assigned from outside, since this class has no bind method; while it is null, every
     * click is ignored.
     */
    var item: SearchHistoryItem? = null

}
