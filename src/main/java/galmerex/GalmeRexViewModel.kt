package galmerex

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.Event
import io.ixteto.data.repo.benefits.event.EventRepository
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

class GalmeRexViewModel(
  private val eventRepo: EventRepository,
) : f0_2<Unit, BaseResponse<List<Event>>>() {

  /**
   * Emits exactly one value, the repository's response, for each run.
   */
  override suspend fun FlowCollector<BaseResponse<List<Event>>>.z(parameters: Unit) {
    emit(eventRepo.getEvents())
  }
}
