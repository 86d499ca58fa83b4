package app.search.browser

import app.search.browser2.BaseSearchBrowserController
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import app.search.action.ShowShimmer
import app.search3.ShimmerItem

class KeywordSearchUpdater(private val activity: SearchBrowserActivity) : suspend (String) -> Unit {
    /**
     * Called with each searched keyword from the view model.
     */
    override suspend fun invoke(p1: String) {
        val activity = this.activity
        val count = activity.searchPagerAdapter.itemCount
        // Fragments that are not yet initialized, not resumed (a tab whose view the pager has
        // destroyed since it was visited keeps its old binding), or already on this query are
        // skipped.
        for (i in 0 until count) {
            val f = activity.searchPagerAdapter.fragmentsLazy.value[i] as BaseSearchBrowserController<*>
            if (!f.isInitialized() || !f.isResumed) continue
            val frag = f.getFragment()
            if (!frag.isResumed()) continue
            if (frag.currentQuery == p1) continue
            // Show the shimmer only when the list does not already start with one
            val s = frag.viewModel.recommendedKeywords.value
            // Also true for an empty list, so an empty list gets a shimmer.
            if (s.firstOrNull() !is ShimmerItem) {
                frag.viewModel.send(ShowShimmer.INSTANCE)
            }
        }
    }
}
