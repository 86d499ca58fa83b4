/*
 * Feeds a RecyclerView row that is either a banner slider or a shimmer placeholder, and drives the
 * slider's auto scroll over the row's lifecycle. Binding hands the banners to a fresh page adapter
 * and sets the holder's page count, then asks the holder to start or stop auto scroll. Attaching
 * restarts it and detaching always stops it, so a slider that has scrolled off screen stops
 * paging.
 */
package search.pick

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.BannerSliderBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import ui.links.BindingViewHolder

class BannerSliderAdapter(
    callback: SearchPick1stFragment
) : BaseBindingAdapter() {

    val callback: SearchPick1stFragment = callback

    override val idProvider = ItemDiffCallback(13)

    /**
     * Any item that is not a BannerItem, such as a loading entry, gets the shimmer layout.
     */
    override fun layoutFor(position: Int): Int = when (getItem(position)) {
        is BannerItem -> R.layout.item_search_banner_slider
        else -> R.layout.item_search_banner_shimmer
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = when (binding) {
        is BannerSliderBinding -> BannerSliderHolder(this, binding)
        else -> BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerSliderHolder -> {
                val item = getItem(position) as BannerItem
                val banners = item.banners
                // Set before updateAutoScroll below, which reads pageCount to decide whether to
                // scroll.
                holder.pageCount = banners.size
                holder.binding.apply {
                    pager.adapter = BannerPageAdapter(banners, holder.adapter.callback)
                    // For four banners this is 3, one less than the page count.
                    pager.offscreenPageLimit = banners.lastIndex
                    indicator.updateIndicatorCounts(pager.indicatorCount)
                    showIndicator = banners.size > 1
                }
                holder.updateAutoScroll()
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is BannerSliderHolder -> {
                holder.updateAutoScroll()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is BannerSliderHolder -> {
                holder.binding.pager.setAutoScroll(false)
            }
        }
    }
}
