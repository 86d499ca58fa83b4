/*
 * Binds vote summary rows in a RecyclerView. Every view type inflates one layout, and a
 * FeeDetailBinding gets a VoteViewHolder while any other binding gets a plain BindingViewHolder.
 * Binding casts each row to VoteItem. The shared count formatter is kept here, so each holder
 * reads the same instance through its adapter.
 */
package search.pick

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.FeeDetailBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import ui.links.BindingViewHolder

class CandidateAdapter2 (
    internal val callback: SearchPick1stFragment
) : BaseBindingAdapter() {

    /**
     * Built on first access by ConstantProvider kind 0, then reused; VoteViewHolder casts it to
     * DecimalFormat.
     */
    internal val countFormat = lazy(ConstantProvider.COUNT_FORMAT)

    // region Adapter
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return when (binding) {
            is FeeDetailBinding -> VoteViewHolder(this, binding)
            else -> BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VoteViewHolder) {
            // Rows shown by a VoteViewHolder must hold a VoteItem, or this cast throws.
            holder.bind(getItem(position) as VoteItem)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload this is a full rebind, done through the two-argument form.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Only the first payload counts, and only a VoteItem payload rebinds; any other payload
        // leaves the row as it is.
        val data = payloads.getOrNull(0)

        val purchaseHolder = holder as? VoteViewHolder ?: return

        when (data) {
            is VoteItem -> purchaseHolder.bind(data)
        }
    }
    // endregion

    override fun layoutFor(viewType: Int): Int {
        // Every view type gets the same layout, so createViewHolder tells rows apart by the
        // binding's class alone.
        return R.layout.item_search_pick_1st_info
    }

    override fun getItemFlow() = ItemDiffCallback(15)
}
