/*
 * Wraps one nullable link URL read from the JSON key linkUrl.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json

data class LinkUrlResponse(
    @Json(name = "linkUrl")
    val linkUrl: String?
)
