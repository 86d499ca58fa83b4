package app.banner

import app.common.orZero
import app.feed2.FeedFragment
import kotlinx.coroutines.delay

suspend fun autoScrollBanner(owner: BannerHost) {
    delay(5_000)
    val fragment = owner as FeedFragment
    try {
        val adapter = fragment.viewPager.adapter
        val itemCount = adapter?.itemCount.orZero()
        val index = fragment.viewPager.currentItem + 1

        // Stops before the last page, so auto-scroll never lands on the final item; any failure is
        // ignored.
        if (index < itemCount - 1) {
            fragment.viewPager.setCurrentItem(index, true)
        }
    } catch (e: Exception) {
    }
}
