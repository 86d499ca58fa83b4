/*
 * Handles taps on a recommended keyword row. Both the keyword text and the icon call openKeyword.
 * It logs a tap event with the profile id and the search keyword, then passes the keyword to the
 * activity. The adapter sets keyword while binding, and until then a tap does nothing.
 */
package search.browser.adapters

import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageTextBinding3
import analytics.AnalyticsRequest
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.core.data.model.Keyword
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import tracking.logEvent

class KeywordViewHolder(val adapter: RecommendedKeywordAdapter, val binding: ImageTextBinding3) : RecyclerView.ViewHolder(binding.root) {
    var keyword: Keyword? = null

    private fun openKeyword() {
        val callback = adapter.callback
        // The property is copied to a local so the null check smart-casts, since a mutable
        // property cannot be smart-cast.
        val keyword = this.keyword
        if (keyword != null) {
            // RecommendedKeywordAdapter stores only a SearchBrowserActivity in its callback, so
            // this cast holds. It is needed for session access.
            val activity = callback as SearchBrowserActivity
            val profileId = activity.session().profileId()
            val searchKeyword = keyword.searchKeyword
            val event = AnalyticsRequest(arrayOf(0), "recommend_search_tap")
            event.extras = mapOf(
                "profile_id" to profileId,
                "recommend_search" to searchKeyword,
            )
            logEvent(event)
            activity.f0(searchKeyword = keyword.searchKeyword)
        }
    }

    init {
        binding.tvKeyword.setOnSingleClickListener { openKeyword() }
        binding.icon.setOnSingleClickListener { openKeyword() }
    }
}
