package app.benefits

import io.ixteto.core.data.model.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The event list step in the form EventsFetchCollector launches it: the fetched events become the rows. */
class EventListBuilder(
    private val viewModel: BenefitsViewModel,
    private val events: List<Event>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = buildEventList(viewModel, events)
}
