/*
 * Immutable holder of one profile's follow flags, compared and copied by value as a data class.
 */
package io.ixteto.core.data.model

data class FollowEntity(
    val profileId: Int,
    val isPublic: Boolean,
    val isRequest: Boolean,
    val isAccept: Boolean,
    val isFirstTrigger: Boolean,
    val isFromDeleteFollow: Boolean = false
)
