/*
 * Carries the ranges that PlaylistLoader set on the player to collectors.
 */
package app.playback

import com.fenriro.sdk.ve.domain.VideoRecordRange

data class PlaylistResult(val playlist: List<VideoRecordRange>) {
    override fun toString(): String = "Result(playlist=$playlist)"
}
