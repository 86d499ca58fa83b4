/*
 * Shows the hashtag suggestions: an empty list fades the hashtag RecyclerView out, while any other
 * list fades it in and hands the rows to its adapter. UpdateHashtagListJob wraps this as a
 * collector, so each emitted list lands here.
 */
package app.upload3

import app.binding.ChatScreenBinding
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.ui.ve.upload.main.rcvHashTag

internal suspend fun UploadActivity.updateHashtagList(hashtags: List<recycler.ListItem>) {
    // When hidden, the adapter keeps its old rows; only visibility changes.
    if (hashtags.isEmpty()) {
        val rcv = (binding as ChatScreenBinding).rcvHashTag
        com.bumptech.glide.ViewHelpers.fadeOut(rcv, 0L, false, null, 15)
    } else {
        val rcv = (binding as ChatScreenBinding).rcvHashTag
        com.bumptech.glide.ViewHelpers.fadeIn(rcv, 0L, 0L, 7)

        val adapter = hashTagAdapter
        adapter.submitList(hashtags, null)
    }
}

/** The hashtag rows' collector: each new list goes to the screen's hashtag list. */
class UpdateHashtagListJob(private val activity: UploadActivity) : suspend (List<recycler.ListItem>) -> Unit {
    override suspend fun invoke(hashtags: List<recycler.ListItem>) = activity.updateHashtagList(hashtags)
}
