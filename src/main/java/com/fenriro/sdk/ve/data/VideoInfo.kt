package com.fenriro.sdk.ve.data

import android.util.Size
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

/**
 * Contains core information about edited video.
 */
data class VideoInfo(
    val exportTaskDurationMs: Long,
    val exportedVideoDurationMs: Long,
    val size: Size,
    val aspectRatio: Double,
    val effects: Effects,
    val musicEffects: List<MusicEffect>,
    val sources: List<VideoInfoRange>
) {

    /**
     * Group of elements that are present in the video timeline.
     */
    data class VideoInfoRange(
        val title: String?,
        val type: String,
        val duration: Long,
        val startMs: Int,
        val endMs: Int
    )

    /**
     * Has a special filter function to find [VideoInfoRange] by special classification [type]
     *
     * @return Sources whose type matches [type], ignoring case
     */
    fun filterSources(type: VideoSourceType): List<VideoInfoRange> {
        /**
         * The enum's toString is compared with the stored type string, ignoring case. A source
         * whose type matches no enum value is never returned.
         */
        return sources.filter { element ->
            type.toString().equals(element.type, true)
        }
    }

    /**
     * This returns sources matching either type, each at most once and in timeline order. Passing
     * the same type twice gives the same result as the one-argument overload.
     */
    fun filterSources(firstType: VideoSourceType, secondType: VideoSourceType): List<VideoInfoRange> {
        return sources.filter { element ->
            firstType.toString().equals(element.type, true)
                    || secondType.toString().equals(element.type, true)
        }
    }

    /**
     * Has a special filter function to find [SpeedTimedEffect] by type.
     *
     * @return Speed effects whose drawable type matches
     */
    fun filterSpeedEffects() = effects.speedStack.filter {
        // Only speed effects whose drawable type is 3 are counted as speed effects.
        it.drawable.type == 3
    }

    /**
     * Has a special filter function to find [VisualTimedEffect].
     *
     * @return Visual effects whose drawable type equals [type]
     */
    fun filterVisualEffects(type: Int) = effects.visualStack.filter {
        it.drawable.type == type
    }
}
