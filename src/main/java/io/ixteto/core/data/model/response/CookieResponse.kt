/*
 * Holds the three signed-cookie values parsed from JSON with Moshi and joins them into one
 * semicolon-separated cookie string; a null field is written as the text null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CookieResponse(
    @Json(name = "cloudFrontPolicy") val cloudFrontPolicy: String?,
    @Json(name = "cloudFrontKeyPairId") val cloudFrontKeyPairId: String?,
    @Json(name = "cloudFrontSignature") val cloudFrontSignature: String?
)

/**
 * Convert to Cookie String
 */
fun CookieResponse.toCookieString(): String =
    "CloudFront-Key-Pair-Id=$cloudFrontKeyPairId;CloudFront-Policy=$cloudFrontPolicy;CloudFront-Signature=$cloudFrontSignature"
