/*
 * Holds one nullable voteDay read by Moshi; being Parcelable lets it travel in a Bundle or Intent.
 */
package io.ixteto.core.data.model.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FeedCelPickResponse(
    @Json(name = "voteDay") val voteDay: String?,
) : Parcelable
