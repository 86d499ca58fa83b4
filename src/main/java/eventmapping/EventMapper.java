/*
 * Interface that converts a BaseResponse of EventResponse lists into a BaseResponse of Event
 * lists; both the argument and the result are annotated non-null.
 */
package eventmapping;

import io.ixteto.core.data.model.BaseResponse;
import io.ixteto.core.data.model.Event;
import io.ixteto.core.data.model.response.EventResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EventMapper {

    @NotNull
    BaseResponse<List<Event>> eventResponsesToEvents(@NotNull
                                                     final BaseResponse<List<EventResponse>> from);
}
