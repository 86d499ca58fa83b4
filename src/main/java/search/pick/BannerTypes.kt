package search.pick

import androidx.viewpager.widget.ViewPager
import app.binding.BannerSliderBinding

/** The banner slider's page adapter. */
typealias BannerPageAdapter = BannerPagerAdapter

/** Stops the banners moving on by themselves while the user drags them, and restarts it after. */
class BannerPageChangeListener(
    private val binding: BannerSliderBinding,
    private val holder: BannerSliderHolder,
    private val adapter: BannerSliderAdapter,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> binding.pager.setAutoScroll(false)
            ViewPager.SCROLL_STATE_IDLE -> holder.updateAutoScroll()
        }
    }
}
