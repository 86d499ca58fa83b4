/*
 * Applies an (Int, Boolean) pair to the view model's feedItems: when the Int is nonzero, every
 * entity in the list is copied with the Boolean as its 24th property. MutableStateFlow.update may
 * rerun its lambda if another writer changes the value first, so the mapping must stay free of
 * side effects.
 */
package app.feed5

import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.update

class UpdateFeedEntitiesCoroutine(private val viewModel: FeedViewModel) : suspend (Pair<Int, Boolean>) -> Unit {
    override suspend fun invoke(pair: Pair<Int, Boolean>) {
        val intValue = pair.first
        val booleanValue = pair.second
        // A zero Int is a no-op: (0, true) leaves the list as it is, while (7, true) sets the 24th
        // property to true on every entity; the Int's value is not otherwise used.
        if (intValue != 0) {
            // A null list stays null, because map runs only behind the safe call.
            viewModel.feedItems.update { list ->
                list?.map { entity: FeedEntity ->
                    // Only the 24th property takes the new flag; all others keep the entity's current values.
                    entity.copy(
                        entity.component1(),
                        entity.component2(),
                        entity.component3(),
                        entity.component4(),
                        entity.component5(),
                        entity.component6(),
                        entity.component7(),
                        entity.component8(),
                        entity.component9(),
                        entity.component10(),
                        entity.component11(),
                        entity.component12(),
                        entity.component13(),
                        entity.component14(),
                        entity.component15(),
                        entity.component16(),
                        entity.component17(),
                        entity.component18(),
                        entity.component19(),
                        entity.component20(),
                        entity.component21(),
                        entity.component22(),
                        entity.component23(),
                        booleanValue,
                        entity.component25(),
                        entity.component26(),
                        entity.component27()
                    )
                }
            }
        }
    }
}
