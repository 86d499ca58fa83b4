/*
 * Converts an event-list response into domain events by mapping each body element with toEvent,
 * keeping the header; a null body stays null.
 */
package eventmapping

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.Event
import io.ixteto.core.data.model.response.EventResponse
import io.ixteto.core.data.model.response.toEvent

class EventResponseMapperImpl : EventMapper {
  override fun eventResponsesToEvents(response: BaseResponse<List<EventResponse>>): BaseResponse<List<Event>> =
    BaseResponse(
      response.header,
      response.body?.map {
        it.toEvent()
      }
    )
}
