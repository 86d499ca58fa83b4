/*
 * Parcelable record of one upload's camera and editor analytics plus its post settings, turned on
 * demand into a "camera_upload_complete" analytics request. The conversion flattens both optional
 * sub-objects and the upload's own fields into one extras map, adding a key only when its value is
 * present.
 */
package io.ixteto.data.model

import android.os.Parcelable
import analytics.AnalyticsRequest as CameraUploadCompleteEvent
import date.util.TimeFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticUpload(
    val analyticCamera: AnalyticCamera?,
    val analyticEditor: AnalyticEditor?,
    val hashtag: String?,
    val thumbnail: Boolean,
    val tagFiend: String?,
    val see: String,
    val replied: Boolean,
    val download: Boolean,
    val uploadTime: Int,
    val type: String?,
    val defaultHashTag: String?,
    val trackingCode: String?
) : Parcelable {
    /**
     * Reads each camera and editor field through a safe call, so a null sub-object leaves all of
     * its fields null and none of its keys reach the map; profileId and feedId are always
     * included.
     */
    fun toCameraUploadCompleteEvent(profileId: Int, feedId: Int): CameraUploadCompleteEvent {
        val gallery = analyticCamera?.gallery
        val soundId = analyticCamera?.soundId
        val reverse = analyticCamera?.reverse
        val timer = analyticCamera?.timer
        val speed = analyticCamera?.speed
        val sec = analyticCamera?.sec
        val flash = analyticCamera?.flash

        val effectId = analyticEditor?.effectId
        val sticker = analyticEditor?.sticker
        val filterId = analyticEditor?.filterId
        val cutSegment = analyticEditor?.cutSegment
        val cutRatio = analyticEditor?.cutRatio
        val cutDelete = analyticEditor?.cutDelete
        val cutMirror = analyticEditor?.cutMirror
        val cutRotate = analyticEditor?.cutRotate
        val cutSpeed = analyticEditor?.cutSpeed

        // Shadows the Int property, so the map gets this formatted string under "upload_time"
        // instead of the raw number.
        val uploadTime = TimeFormatter.formatMinutesSeconds(this.uploadTime)

        return CameraUploadCompleteEvent(arrayOf(0), "camera_upload_complete").apply {
            // Every nullable value is checked before put, so the finished map never holds a null
            // value even though its type allows one.
            extras = buildMap<String, Any?> {
                put("profile_id", profileId)
                put("feed_id", feedId)

                if (gallery != null) put("gallery", gallery)
                if (reverse != null) put("reverse", reverse)

                // Zero is skipped just like null, so a sound id of 0 produces no "sound_id" key.
                if (soundId != null && soundId != 0) put("sound_id", soundId)
                if (timer != null) put("timer", timer)
                if (speed != null) put("speed", speed)
                if (sec != null) put("sec", sec)
                if (flash != null) put("flash", flash)

                if (effectId != null) put("effect_id", effectId)
                if (sticker != null) put("sticker", sticker)
                if (filterId != null) put("filter_id", filterId)
                if (cutSegment != null) put("cut_segment", cutSegment)
                if (cutRatio != null) put("cut_ratio", cutRatio)
                if (cutDelete != null) put("cut_delete", cutDelete)
                if (cutMirror != null) put("cut_mirror", cutMirror)
                if (cutRotate != null) put("cut_rotate", cutRotate)
                if (cutSpeed != null) put("cut_speed", cutSpeed)

                if (hashtag != null) put("hashtag", hashtag)
                // Non-nullable fields such as thumbnail, see, replied and download are always
                // written, with no presence check.
                put("thumbnail", thumbnail)
                // The map key is "tagfriend", which is spelled differently from the property name.
                if (tagFiend != null) put("tagfriend", tagFiend)
                put("see", see)
                put("replied", replied)
                put("download", download)
                put("upload_time", uploadTime)
            }
        }
    }
}
