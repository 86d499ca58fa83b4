/*
 * Describes an app version; isForceUpdate is nullable, so callers must handle its absence.
 */
package io.ixteto.core.data.model

data class VersionInfo(
    private val id: Int,
    private val platformType: String,
    val version: String,
    val marketUrl: String,
    val isForceUpdate: Boolean?
)
