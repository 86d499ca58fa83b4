/*
 * Request body naming a sound by numeric id and type string.
 */
package io.ixteto.core.request

data class UploadSoundRequest(val id: Int, val type: String)
