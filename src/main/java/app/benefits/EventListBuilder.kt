/*
 * Publishes events that have not ended as list items, or one empty-state item when none remain.
 */
package app.benefits

import app.event.list.EmptyEvent as EmptyStateItem
import app.event.list.EventData as EventItem
import io.ixteto.core.data.model.Event

internal suspend fun buildEventList(viewModel: BenefitsViewModel, events: List<Event>) {
    var finalList: List<Any> = events.filter { !it.isEnd }
        .map { event ->
            EventItem(
                id = event.id.toString(),
                event = event
            )
        }

    // Covers both an empty input and one where every event has ended.
    if (finalList.isEmpty()) {
        finalList = buildList { add(EmptyStateItem()) }
    }

    viewModel.eventState.value = finalList
}
