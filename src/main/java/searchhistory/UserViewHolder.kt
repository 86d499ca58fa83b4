/*
 * Shows one user entry of the search history and forwards its clicks to SearchBrowserActivity: the
 * avatar, name or nickname open the bound entry, and the delete icon removes it. Because each
 * listener reads item when tapped, a recycled holder needs only bind to point at a new entry.
 */
package searchhistory

import search.browser.adapters.SearchEventListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener
import app.binding.ProfileItemBase
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity

class UserViewHolder(
    val binding: ProfileItemBase,
    val callback: SearchEventListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.imgAvatar.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.tvName.setOnSingleClickListener {
            item?.let {
                (callback as SearchBrowserActivity).openHistoryItem(it)
            }
        }
        binding.tvNickName.setOnSingleClickListener {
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
     * The fields do not map by name: subTitle fills description, customField fills subtitle, and
     * thumbnailUrl fills avatar.
     */
    fun bind(item: SearchHistoryItem) {
        this.item = item
        binding.avatar = item.thumbnailUrl
        binding.description = item.subTitle
        binding.title = item.title
        binding.subtitle = item.customField
    }
}
