/*
 * Holds one banner slider row. It builds the page indicator's dots, hooks the pager to a scale
 * transformer, a page change listener and the indicator, and turns the pager's auto scroll on or
 * off from the page count the adapter sets. All wiring happens once in init, so a rebind only
 * swaps the page adapter and the count.
 */
package search.pick

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerSliderBinding
import app.pager.ScalePageTransformer
import com.google.android.material.button.LoopingViewPagerWrapper
import io.ixteto.th.R

class BannerSliderHolder internal constructor(
    val adapter: BannerSliderAdapter,
    val binding: BannerSliderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from resources on first use, which is when the indicator first asks a delegate for a
     * dot.
     */
    private val indicatorSize by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.search_banner_indicator_size)
    }
    /**
     * Written by BannerSliderAdapter on each bind; at the default of 0, auto scroll stays off.
     */
    var pageCount: Int = 0

    init {
        binding.apply {

            // The active dot is a square of indicatorSize with FrameLayout params; the inactive
            // dots below use LinearLayout params.
            indicator.highlighterViewDelegate = {
                View(binding.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(indicatorSize, indicatorSize)
                    setBackgroundResource(R.drawable.bg_search_banner_indicator_active)
                }
            }

            indicator.unselectedViewDelegate = {
                View(binding.root.context).apply {
                    layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
                    setBackgroundResource(R.drawable.bg_search_banner_indicator_inactive)
                }
            }

            pager.setPageTransformer(ScalePageTransformer(LoopingViewPagerWrapper(pager)))

            pager.addOnPageChangeListener(BannerPageChangeListener(binding, this@BannerSliderHolder, adapter))

            // The indicator follows the pager's scroll progress
            pager.setOnIndicatorProgress(indicator::onPageScrolled)
        }
    }

    // Auto scroll only makes sense with more than one banner
    fun updateAutoScroll() {
        binding.apply {
            // A count of 0 or 1 turns scrolling off, and 2 or more turns it on.
            if (pageCount > 1) {
                pager.setAutoScroll(true)
            } else {
                pager.setAutoScroll(false)
            }
        }
    }

    /** The pick screen's name for restarting the banners' own movement. */
    fun resumeAutoScroll() = updateAutoScroll()
}
