/*
 * Fills a search-result Intent with a hashtag's id and name, a fixed SEARCH previous screen, the
 * analytic page and position, and the recommend flag.
 */
package app.feed.ui

import android.content.Intent

class HashtagExtrasSetter(
    private val hashtagId: Int?,
    private val hashtagName: String,
    private val analyticPage : String?,
    private val host: OtherProfileListener,
    private val position: Int,
    private val isRecommend : Boolean,
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("HASHTAG_ID", hashtagId)
        intent.putExtra("HASHTAG_NAME", hashtagName)
        intent.putExtra("PREVIOUS_SCREEN", "SEARCH")
        // A null analyticPage falls back to the host's page name, read when invoke runs.
        intent.putExtra("analytic_page", analyticPage ?: host.analyticPageName())
        intent.putExtra("analytic_position", position)
        intent.putExtra("IS_RECOMMEND_RESULT", isRecommend)
    }

}
