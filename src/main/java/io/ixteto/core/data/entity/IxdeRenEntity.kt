/*
 * Links a profile id to a nullable list of Sound values.
 */
package io.ixteto.core.data.entity

import io.ixteto.core.data.model.Sound

data class IxdeRenEntity(
    val profileId: Int,
    val sounds: List<Sound>?
)
