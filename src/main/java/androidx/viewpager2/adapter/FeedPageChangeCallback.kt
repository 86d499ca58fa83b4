package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import app.feed2.FeedFragment

/** The feed screen's page callback (kind 3): the page that settles on screen becomes the playing one. */
class FeedPageChangeCallback(private val fragment: FeedFragment<*>, private val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.setCurrentItem(position, false)
        fragment.onPageChanged(position)
    }
}
