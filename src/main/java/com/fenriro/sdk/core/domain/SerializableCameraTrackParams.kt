/*
 * Holds one camera track's id, local Uri, title, optional artist, millisecond range and consumed
 * flag.
 */
package com.fenriro.sdk.core.domain

import android.net.Uri

import java.util.UUID

data class SerializableCameraTrackParams (
    val id: UUID,
    val localUri: Uri,
    val title: String,
    val artist: String? = null,
    val fromMs: Long,
    val toMs: Long,
    val consumed: Boolean = false
)
