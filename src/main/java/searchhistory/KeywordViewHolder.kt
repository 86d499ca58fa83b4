/*
 * Shows one keyword entry of the search history and routes its clicks to SearchBrowserActivity:
 * the text or the history icon opens the entry, and the delete icon removes it.
 */
package searchhistory

import search.browser.adapters.SearchEventListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener
import app.binding.UserItemBaseBinding
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity

class KeywordViewHolder(
    val binding: UserItemBaseBinding,
    val callback: SearchEventListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * If callback is not a SearchBrowserActivity, each cast below throws ClassCastException on the
     * first click.
     */
    init {
        binding.tvContent.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.imgHistory.setOnSingleClickListener {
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

    var item: SearchHistoryItem? = null

    /**
     * Stores the item for the click listeners before showing its title, so taps act on the most
     * recently bound entry.
     */
    fun bind(keyword: SearchHistoryItem) {
        this.item = keyword
        binding.title = keyword.title
    }
}
