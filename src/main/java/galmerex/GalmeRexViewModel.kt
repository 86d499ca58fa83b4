package galmerex

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Event
import io.ixteto.data.repo.benefits.event.EventRepository
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2

class GalmeRexViewModel(
  private val eventRepo: EventRepository,
) : h_2<Unit, BaseResult<List<Event>>>() {

  /**
   * Emits exactly one value, the repository's response, for each run.
   */
  override suspend fun k(collector: FlowCollector<BaseResult<List<Event>>>, parameters: Unit) {
    collector.emit(eventRepo.getEvents())
  }
}
