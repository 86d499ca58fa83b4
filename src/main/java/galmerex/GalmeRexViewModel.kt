package galmerex

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Event
import io.ixteto.data.repo.benefits.event.EventRepository
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

class GalmeRexViewModel(
  private val eventRepo: EventRepository,
) : f0_2<Unit, BaseResult<List<Event>>>() {

  /**
   * Emits exactly one value, the repository's response, for each run.
   */
  override suspend fun FlowCollector<BaseResult<List<Event>>>.z(parameters: Unit) {
    emit(eventRepo.getEvents())
  }
}
