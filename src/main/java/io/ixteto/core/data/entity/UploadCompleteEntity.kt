/*
 * Pairs a profile id with a mutable count defaulting to one; the empty companion allows
 * extensions.
 */
package io.ixteto.core.data.entity

data class UploadCompleteEntity(
    var profileId: Int,
    var count: Int = 1
) {
    companion object
}
