/*
 * Shows the hashtag grid's footer states: every position uses the footer layout and a
 * GridFooterViewHolder. Binding sets the loading, list-end and private-account flags, plus the
 * hint text, from the type of the HashTagItem.
 */
package ui.videogrid.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.ActionStateBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import androidx.recyclerview.widget.DiffUtil

class HashTagVideoGridUpdater : BaseBindingAdapter() {
    private val diffContext = ItemDiffCallback(27)
    override fun getItemFlow(): DiffUtil.ItemCallback<Any> = diffContext
    override fun layoutFor(i: Int) = R.layout.item_video_grid_footer
    override fun createViewHolder(binding: ViewDataBinding) = GridFooterViewHolder(binding as ActionStateBinding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Both casts are unchecked, so any other holder or item type throws here.
        holder as GridFooterViewHolder
        val item = getItem(i) as HashTagItem
        holder.binding.apply {
            loading = item is HashTagDefaultSource
            // Three end states share listEnd; a private account has its own flag and also gets a
            // subtitle.
            listEnd = item is NoSharedFeedsItem || item is CurrentUserNotFoundItem || item is BlockedItem
            privateAccount = item is PrivateAccountItem
            // Items without a branch, such as the loading source, set no text, so the binding
            // keeps whatever hint and subtitle it last held.
            when(item) {
                is NoSharedFeedsItem -> hint = root.context.getString(R.string.no_shared_feeds)
                is PrivateAccountItem -> {
                    hint = root.context.getString(R.string.private_account_title)
                    subtitle = root.context.getString(R.string.private_account_content)
                }
                CurrentUserNotFoundItem -> hint = root.context.getString(R.string.current_user_not_found)
                BlockedItem -> hint = root.context.getString(R.string.blocked_title)
            }
        }
    }
}
