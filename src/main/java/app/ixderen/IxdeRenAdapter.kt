/*
 * Recycler adapter for the sound history list that uses one layout for every row. Rows whose
 * binding is the history item binding get an IxdeRenViewHolder, which is bound to the IxdeRenItem
 * at its position; any other binding gets a plain holder that is never bound here.
 */
package app.ixderen

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.ItemVeMusicSearchHistoryBinding
import profile.follow.ProfileDiffCallback
import io.ixteto.th.R
import ui.links.BindingViewHolder

class IxdeRenAdapter(val callback: SearchHistoryFragment) : BaseBindingAdapter() {
    override val itemDiffer = ProfileDiffCallback(7)
    override fun layoutFor(position: Int): Int = R.layout.item_ve_music_search_history

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return if (binding is ItemVeMusicSearchHistoryBinding) {
            IxdeRenViewHolder(this, binding)
        } else {
            BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IxdeRenViewHolder) {
            holder.bind(getItem(position) as IxdeRenItem)
        }
    }
}
