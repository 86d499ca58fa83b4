/*
 * A banner with a numeric id, image and link URLs, and a click-tracking code.
 */
package io.ixteto.core.data.model

data class Banner(
    val id: Int,
    val imageUrl: String,
    val linkUrl: String,
    val clickTrackingCode: String,
)
