/*
 * Carries the two point values in a feed view-time response.
 */
package io.ixteto.core.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class SendFeedViewTimeResponse(
    @Json(name = "watchToEarnPoint") val watchToEarnPoint: Double,
    @Json(name = "point") val point: Double
) : Parcelable
