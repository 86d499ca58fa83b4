/*
 * Carries the video URI that the thumbnail flow grabs its frame from.
 */
package app.images.flow

import android.net.Uri

data class VideoParam(val videoUri: Uri) {
    override fun toString() = "Param(videoUri=$videoUri)"
}
