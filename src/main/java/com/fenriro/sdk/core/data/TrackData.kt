package com.fenriro.sdk.core.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Selection bounds are in ms; toMs of 0 means no right border was set.
 */
@Parcelize
data class TrackData constructor(
    val id: UUID,
    val title: String,
    val localUri: Uri,
    val artist: String? = null,
    val fromMs: Long = 0L,
    val toMs: Long = 0L,
    val coverUrl: String = "",
    val sourceUrl: String = "",
    val subtitle: String = ""
) : Parcelable {

    /**
     * Current data track selection duration
     */
    fun durationMs(): Long = toMs - fromMs

    /**
     * Does current selection of the track has right border defined
     * @return true if current track selection has right border defined, otherwise false
     */
    fun hasRightBorder() = (toMs != 0L)
}
