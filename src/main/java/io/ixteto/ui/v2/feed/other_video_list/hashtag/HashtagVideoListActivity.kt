/*
 * Shows a hashtag video list inside the scope set up by the base class and fetches the
 * HashTagViewModel bound under the inherited named qualifier, finishing if the lookup or cast
 * fails. Tapping the hashtag this screen already shows closes it rather than opening a second
 * grid.
 */
package io.ixteto.ui.v2.feed.other_video_list.hashtag

import feed.FeedListViewModel
import app.hashtag.grid.HashTagViewModel
import io.ixteto.core.data.model.feed.HashtagEntity
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import app.video.list.VideoListActivity

class HashtagVideoListActivity : VideoListActivity() {

    lateinit var hashtagViewModel: HashTagViewModel

    override fun resolveScope() {
        super.resolveScope()

        try {
            val scopeName = named
            hashtagViewModel = get<FeedListViewModel>(named(scopeName)) as HashTagViewModel
        } catch (e: Exception) {
            finish()
        }
    }

    override fun openHashtagVideoGrid(hashtagEntity: HashtagEntity) {
        // Compares the tapped id with the model's page, e.g. id 7 while on page 7 finishes.
        if (hashtagEntity.id == hashtagViewModel.page) {
            finish()
        } else {
            super.openHashtagVideoGrid(hashtagEntity)
        }
    }
}
