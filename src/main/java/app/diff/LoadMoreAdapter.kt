package app.diff

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.th.R
import app.binding.ProgressIndicatorBinding2 as ProgressIndicatorBinding
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseBindingAdapter

class LoadMoreAdapter : BaseBindingAdapter() {

    override fun layoutFor(position: Int): Int {
        return R.layout.item_load_more
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LoadMoreViewHolder
        // Each item is a Boolean loading flag; any other item type throws here.
        val isLoading = position >= super.getItemCount() || getItem(position) as Boolean
        // INVISIBLE rather than GONE keeps the row's space, so the list does not shift.
        holder.binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        // The cast holds because layoutFor always returns item_load_more.
        return LoadMoreViewHolder(binding as ProgressIndicatorBinding)
    }

    override fun getItemFlow(): DiffUtil.ItemCallback<Any> {
        return loadMoreCallback
    }

    val loadMoreCallback = ItemDiffCallback(0)

    /**
     * The paging row of a list that pages (the pick history): while set, one loading row shows
     * after the adapter's own items; its caller notifies the row's insert and removal.
     */
    var isLoading = false

    override fun getItemCount(): Int = super.getItemCount() + if (isLoading) 1 else 0
}
