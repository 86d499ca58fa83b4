package app.upload

import android.content.Intent
import io.ixteto.core.data.model.feed.FeedEntity

/** Hands the feed to the upload screen as the draft to edit. */
fun FeedEntity.uploadIntentDataPutExtra(intent: Intent) {
    intent.putExtra("EXTRA_KEY_UPLOAD_DRAFT", this)
}
