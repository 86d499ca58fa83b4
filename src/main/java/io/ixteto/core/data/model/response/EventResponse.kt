/*
 * Converts Moshi-parsed event JSON into an Event: a null id becomes 0, null strings become empty,
 * a null isEnd counts as not ended, and a null response yields Event().
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.ixteto.core.data.model.Event

@JsonClass(generateAdapter = true)
data class EventResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "linkUrl") val linkUrl: String?,
    @Json(name = "clickTrackingCode") val clickTrackingCode: String?,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "isEnd") val isEnd: Boolean?
)

/**
 * @return Event
 */
fun EventResponse?.toEvent(): Event {
    /**
     * The return inside run leaves toEvent at once, so the elvis fallback runs only when the
     * receiver is null.
     */
    this?.run {
        return Event(
            id = id ?: 0,
            imageUrl = imageUrl.orEmpty(),
            linkUrl = linkUrl.orEmpty(),
            clickTrackingCode = clickTrackingCode.orEmpty(),
            startDateTime = startDateTime.orEmpty(),
            endDateTime = endDateTime.orEmpty(),
            isEnd = isEnd ?: false
        )
    } ?: return Event()
}
