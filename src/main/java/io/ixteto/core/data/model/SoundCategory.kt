/*
 * Plain holder pairing a category id and name with an icon URL.
 */
package io.ixteto.core.data.model

data class SoundCategory(
    val id: Int = 0,
    val name: String = "",
    val iconImageUrl: String = "",
)
