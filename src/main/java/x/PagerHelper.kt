package x

import adapters.ViewBindingAdapters
import androidx.viewpager2.widget.ViewPager2

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object PagerHelper {
    @JvmStatic
    fun setOffscreenLimit(pager: ViewPager2, limit: Int) = ViewBindingAdapters.setOffscreenPageLimit(pager, limit)
}
