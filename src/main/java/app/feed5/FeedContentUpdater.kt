package app.feed5

import com.bumptech.glide.NavigationHelpers
import io.ixteto.core.data.model.feed.FeedEntity

/**
 * Replaces each entity's content with the result of NavigationHelpers.feedContent, using the view model's stored context,
 * and publishes the new list into feedItems.
 */
class FeedContentUpdater(viewModel: FeedViewModel, entities: List<FeedEntity>){
    val feedViewModel = viewModel
    val feedEntities = entities
    fun update(){
        // Retries until the state flow accepts the list built from its current value
        do {
            val currentData = feedViewModel.feedItems.value
            val calculatedData = feedEntities.map {
                // copy keeps every other field of the entity unchanged; only content is
                // recomputed.
                it.copy(content = NavigationHelpers.feedContent(it.content, feedViewModel.context2))
            }
        } while (
            !feedViewModel.feedItems.compareAndSet(currentData,calculatedData)
        )
    }
}
