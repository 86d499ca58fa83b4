package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.ixteto.core.data.model.BrireRia

@JsonClass(generateAdapter = true)
data class BrireRiaResponse(
    @Json(name = "linkUrl") val linkUrl: String?,
    @Json(name = "isOpen") val isOpen: Boolean?
)

/**
 * @return BrireRia
 */
fun BrireRiaResponse?.toModel(): BrireRia {
    /**
     * A null response falls through to BrireRia(); a null isOpen is read as closed.
     */
    this?.run {
        return BrireRia(
            linkUrl = linkUrl.orEmpty(),
            isOpen = isOpen ?: false
        )
    } ?: return BrireRia()
}
