package app.feed2

import android.content.Intent
import io.ixteto.core.data.model.feed.HashtagEntity

/**
 * Fills the intent of the hashtag's video grid (HashTagVideoGridActivity) with the tapped hashtag,
 * under the extras that the grid reads (kind 1, the video list's).
 */
class HashtagIntentInitializer(private val hashtag: HashtagEntity, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("HASHTAG_ID", hashtag.id)
        intent.putExtra("HASHTAG_NAME", hashtag.name)
    }
}
