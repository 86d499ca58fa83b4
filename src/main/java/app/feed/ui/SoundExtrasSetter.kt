/*
 * Writes a sound's id, type, title, artist and recommend flag to an Intent, plus the analytic page
 * under the key analyticPage.
 */
package app.feed.ui

import android.content.Intent

class SoundExtrasSetter(private val soundId: Int, private val host: OtherProfileListener, private val soundType: String, private val soundTitle: String, private val soundArtist: String, private val analyticPage: String?, private val isRecommend: Boolean) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        with(intent) {
            putExtra("SOUND_ID", soundId)
            putExtra("SOUND_TYPE", soundType)
            putExtra("SOUND_TITLE", soundTitle)
            putExtra("SOUND_ARTIST", soundArtist)
            putExtra("IS_RECOMMEND_RESULT", isRecommend)
            // A null analyticPage falls back to host.analyticPageName().
            putExtra("analyticPage", analyticPage ?: host.analyticPageName())
        }
    }

}
