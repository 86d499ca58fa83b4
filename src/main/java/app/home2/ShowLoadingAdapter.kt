package app.home2

import app.main.ui.BaseBindingFragment

// Adapts showLoading of one of three fragment types to a suspending collector action
internal class ShowLoadingAdapter(
    private val receiver: BaseBindingFragment<*>,
    private val kind: Int
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        // Kind 0 expects OtherProfileFragment, 1 HomeFragment2, anything else FeedPageFragment; a
        // mismatched receiver throws ClassCastException.
        when (kind) {
            0 -> (receiver as OtherProfileFragment).showLoading(p1)
            1 -> (receiver as HomeFragment2).showLoading(p1)
            else -> (receiver as FeedPageFragment).showLoading(p1)
        }
    }
}
