/*
 * Shows a header row with today's date above the popular-creator list and passes date clicks to
 * the fragment through callback. Every position uses the same layout and the same holder.
 */
package app.contracts

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseBindingAdapter
import app.binding.PopularCreatorHeaderBinding
import date.util.DateFormatHolder
import app.diff.ItemDiffCallback
import androidx.recyclerview.widget.DiffUtil

import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment

import java.util.Calendar

class PopularCreatorHeaderAdapter(
    callback: SearchPopularCreatorFragment,
) : BaseBindingAdapter() {
    internal val callback: PopularCreatorHeaderCallback = callback
    private val config = ItemDiffCallback(22)

    override fun layoutFor(position: Int): Int {
        return R.layout.item_search_popular_creator_header
    }

    override fun getItemFlow(): DiffUtil.ItemCallback<Any> {
        return config
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        // The cast depends on layoutFor returning the header layout for every position.
        return PopularCreatorHeaderViewHolder(this, binding as PopularCreatorHeaderBinding)
    }

    /**
     * The date is formatted from the current time on each bind, so it shows when the row was last
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PopularCreatorHeaderViewHolder).binding.dateText =
            DateFormatHolder.formatLazy.value.format(Calendar.getInstance().time)
    }
}
