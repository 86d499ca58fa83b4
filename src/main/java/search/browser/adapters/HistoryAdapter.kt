/*
 * Turns a list of SearchHistoryItem entries into rows whose layout and holder depend on each
 * item's type. layoutFor picks a layout from the type number. createViewHolder picks the holder
 * from the binding class that the layout produced. onBindViewHolder then fills the holder by its
 * class. Holders get the activity, held as a HistoryListener, to act on taps.
 */
package search.browser.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseBindingAdapter
import app.binding.ImageTextBinding4
import app.binding.ProfileItemBase
import app.binding.SoundItemBinding3
import app.binding.UserItemBaseBinding
import app.diff.ItemDiffCallback
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.th.R
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import searchhistory.HashtagViewHolder
import searchhistory.SoundViewHolder
import searchhistory.KeywordViewHolder as TextViewHolder
import searchhistory.UserViewHolder
import ui.links.BindingViewHolder

class HistoryAdapter(callback: SearchBrowserActivity) : BaseBindingAdapter() {
    /**
     * The constructor accepts only SearchBrowserActivity and stores it as HistoryListener, so that
     * activity must implement the interface. Every holder created below receives this reference.
     */
    val callback: HistoryListener = callback

    /**
     * Picks the row layout from the history item type; unknown types show as text.
     */
    override fun layoutFor(position: Int): Int {
        // Every list item must be a SearchHistoryItem, or the cast throws ClassCastException. For
        // example, type 3 gives the sound layout, while 1, 5 or any other value falls to the text
        // layout.
        return when ((getItem(position) as SearchHistoryItem).type) {
            2 -> R.layout.item_search_browser_history_profile
            3 -> R.layout.item_search_browser_history_sound
            4 -> R.layout.item_search_browser_history_hashtag
            else -> R.layout.item_search_browser_history_text
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HashtagViewHolder -> {
                // The item is stored on the holder before binding, so its tap handling can read
                // the current entry.
                val item = getItem(position) as SearchHistoryItem
                holder.item = item
                // runCatching followed by getOrThrow rethrows any failure. A subTitle that is not
                // an integer therefore surfaces from toInt as a NumberFormatException.
                runCatching {
                    holder.binding.apply {
                        title = item.title
                        iconRes = item.subTitle.toInt()
                        setLabel(item.thumbnailUrl)
                    }
                }.getOrThrow()
            }
            is UserViewHolder -> {
                holder.bind(getItem(position) as SearchHistoryItem)
            }
            is SoundViewHolder -> {
                holder.bind(getItem(position) as SearchHistoryItem)
            }
            is TextViewHolder -> {
                holder.bind(getItem(position) as SearchHistoryItem)
            }
        }
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return when (binding) {
            is ImageTextBinding4 -> HashtagViewHolder(binding, callback)
            is ProfileItemBase -> UserViewHolder(binding, callback)
            is SoundItemBinding3 -> SoundViewHolder(binding, callback)
            is UserItemBaseBinding -> TextViewHolder(binding, callback)
            else -> {
                // A binding of any other class gets a plain BindingViewHolder. No branch in
                // onBindViewHolder matches it, so such a row is left unbound.
                BindingViewHolder(binding)
            }
        }
    }

    /**
     * Handed to BaseBindingAdapter through getItemFlow. Each adapter in this package passes its
     * own distinct number.
     */
    val itemConfig = ItemDiffCallback(6)
    override fun getItemFlow() = itemConfig
}
