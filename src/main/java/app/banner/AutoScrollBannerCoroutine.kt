package app.banner

import extensions.orZero
import app.feed2.FeedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun autoScrollBanner(owner: BannerHost) {
    delay(5_000)
    val fragment = owner as FeedFragment<*>
    try {
        val adapter = fragment.viewPager.adapter
        val itemCount = adapter?.itemCount.orZero()
        val index = fragment.viewPager.currentItem + 1

        // Moves on to the next page while there is one, the last page included; any failure is
        // ignored.
        if (index < itemCount) {
            fragment.viewPager.setCurrentItem(index, true)
        }
    } catch (e: Exception) {
    }
}

/** Launches autoScrollBanner for [owner] (FeedFragment starts one after a report hides a feed). */
class AutoScrollBannerCoroutine(private val owner: BannerHost) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = autoScrollBanner(owner)
}
