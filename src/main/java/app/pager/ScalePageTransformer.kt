package app.pager

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.material.button.LoopingViewPagerWrapper

import extensions.orZero

import java.lang.ref.WeakReference

import androidx.viewpager.widget.ViewPager.PageTransformer

/**
 * Scale pages based on their position. The active page has its scaleX and scaleY return
 * to 1.0, while nearby pages are scaled down depending on their position.
 */

class ScalePageTransformer(
    private val viewPagerHolder: LoopingViewPagerWrapper,
) : PageTransformer {

    /**
     * Called per page with its offset from the current page, where 0 is centered, -1 is one page
     * left and 1 is one page right.
     */
    override fun transformPage(page: View, position: Float) {
        val w = page.width
        val h = page.height
        val minScale = 0.95f
        val minAlpha = 0.8f
        when {
            position < -1f -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 0f
            }
            position <= 1f -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                var id = page.tag as? Int?
                var viewPager: ViewPager? = (viewPagerHolder.pagerReference as WeakReference<*>).get() as ViewPager?
                val scaleup = ((viewPagerHolder.pagerReference as WeakReference<*>).get() as ViewPager?)?.tag as? Float
                val temp = viewPager?.currentItem
                // With no pager left behind the weak reference, the current item counts as 0,
                // making the keep-full-scale target -1.
                var canToProduct = temp.orZero()
                val oddNewPagePosition = canToProduct.minus(1)

                // Scale falls linearly with distance but never below 0.95, so at position 0.5 it
                // is 0.95 and at 0.02 it is 0.98.
                var currentPower = minScale.coerceAtLeast(1 - Math.abs(position))
                // The page tagged with the item before the current one keeps full scale while the pager is tagged 0
                if (id != null) {
                    if (id == oddNewPagePosition && scaleup!= null && scaleup == 0.0F){
                        currentPower = 1f
                    }
                }

                // The half height lost to scaling is folded into the shift, so at 0.95 on a
                // 1000x2000 page the offset is 25 ± 25.
                val vertMargin: Float = h * (1 - currentPower) / 2
                val horzMargin = w * (1 - currentPower) / 2
                page.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    horzMargin + vertMargin / 2
                }

                // Scale the page down (between minScale and 1)
                page.scaleX = currentPower
                page.scaleY = currentPower

                // Fade the page relative to its size.
                page.alpha = minAlpha +
                        (currentPower - minScale) / (1 - minScale) * (1 - minAlpha)
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = 0f
            }
        }
    }
}
