/*
 * Parcelable holder for an upload's video path, optional sound and running time, plus optional
 * hashtag, analytics and tracking fields that default to null.
 */
package io.ixteto.data.model

import android.os.Parcelable
import io.ixteto.core.data.model.Sound
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadArgument(
    val videoPath:String,
    val sound: Sound?,
    val videoRunningTime:Int,
    val hashTag: String? = null,
    val analyticCamera: AnalyticCamera? = null,
    val analyticEditor: AnalyticEditor? = null,
    val analyticType: String? = null,
    val uploadTrackingCode: String? = null
): Parcelable
