/*
 * A no-input flow use case that fetches events from the repository once and emits that single
 * result, unchanged, to the collector.
 */
package galmerex

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Event
import io.ixteto.data.repo.benefits.event.EventRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class GalmeRexViewModel(
  private val eventRepo: EventRepository,
) : FlowUseCase<Unit, BaseResult<List<Event>>>() {

  override suspend fun execute(collector: FlowCollector<BaseResult<List<Event>>>, parameters: Unit) {
    collector.emit(eventRepo.getEvents())
  }
}
