/*
 * Turns an export-finished analytics event into a map of properties about the exported videos, and
 * turns any other event into an empty map. convert gathers the aspect, resolutions, effect counts,
 * source counts, durations and video count, then appends the SDK info map. Each helper reduces the
 * video list to a small map of counts. Subclasses call convert through super and merge in their
 * own keys.
 */
package com.fenriro.sdk.ve.analytics

import com.fenriro.sdk.core.analytics.InternalAnalyticsEvent
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.license.buildVideoEditorSdkInfo
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.ve.data.VideoInfo
import com.fenriro.sdk.ve.data.countUniqueSpeedEffects
import com.fenriro.sdk.ve.data.countUniqueVisualEffectsByType
import com.fenriro.sdk.ve.data.aspect.AspectsProvider
import kotlin.math.abs

/**
 * Base class for creation internal analytics.
 *
 * @constructor
 * Create instance of converter for creation internal analytics.
 */
abstract class BaseInternalAnalyticsConverter(
    private val aspectsProvider: AspectsProvider
) : InternalSdkAnalytics.InternalAnalyticsEventConverter {

    /**
     * With map `+`, the right-hand map wins on a key clash, so any key from
     * buildVideoEditorSdkInfo would replace a same-named key built here.
     */
    override fun convert(event: InternalAnalyticsEvent): Map<String, Any?> {
        val result: Map<String, Any?> = when (event) {
            is EditorInternalAnalyticsEvent.ExportFinished -> {
                val videos = event.info
                // Ratios matching no known aspect are dropped, and only the first remaining one is
                // reported: for videos at 16:9 then 9:16 the value is "16x9", and for an empty
                // list it is null.
                val aspectRatios = videos.mapNotNull { getAspectTitle(it.aspectRatio) }
                // The set removes repeats, so two videos of the same size yield one entry.
                val resolutions = videos.map { it.size.toString() }.toSet()
                mapOf(
                    KEY_EXPORT_SUCCESS to event.exportSuccess,
                    KEY_ASPECT_RATIO to aspectRatios.firstOrNull(),
                    KEY_VIDEO_RESOLUTIONS to resolutions,
                    KEY_PPT_EFFECTS to buildPptEffectsUsage(videos),
                    KEY_SOURCES to buildSources(videos),
                    KEY_EXPORT_DURATION to CoreTimeUtils.milli2sec(videos.sumOf { it.exportTaskDurationMs }),
                    KEY_VIDEO_DURATION to CoreTimeUtils.milli2sec(
                        videos.firstOrNull()?.exportedVideoDurationMs ?: 0L
                    ),
                    KEY_VIDEO_COUNT to videos.size
                ) + buildVideoEditorSdkInfo()
            }
            else -> emptyMap()
        }
        return result
    }

    /**
     * Each category is a count of unique effects, selected by the numeric type passed to
     * countUniqueVisualEffectsByType, while speed uses its own counter.
     */
    private fun buildPptEffectsUsage(videoList: List<VideoInfo>): Map<String, Int> = mapOf(
        KEY_VISUAL to videoList.countUniqueVisualEffectsByType(1),
        KEY_SPEED to videoList.countUniqueSpeedEffects(),
        KEY_MASK to videoList.countUniqueVisualEffectsByType(4),
        KEY_COLOR to videoList.countUniqueVisualEffectsByType(0),
        KEY_TEXT to videoList.countUniqueVisualEffectsByType(7),
        KEY_STICKER to videoList.countUniqueVisualEffectsByType(
            2
        ),
        KEY_BLUR to videoList.countUniqueVisualEffectsByType(6)
    )

    /**
     * Each count is of distinct titles across all videos, so a clip used in two videos counts
     * once. Audio counts distinct music sourceUri values instead.
     */
    private fun buildSources(videoList: List<VideoInfo>): Map<String, Int> =
        mapOf(
            KEY_CAMERA to videoList.flatMap { it.filterSources(VideoSourceType.CAMERA) }
                .distinctBy { it.title }
                .size,
            KEY_GALLERY to videoList.flatMap { it.filterSources(VideoSourceType.GALLERY) }
                .distinctBy { it.title }
                .size,
            KEY_PIP to videoList.flatMap { it.filterSources(VideoSourceType.PIP) }
                .distinctBy { it.title }
                .size,
            KEY_SLIDESHOW to videoList.flatMap {
                // Both slideshow source types are pooled into a single slideshow count.
                it.filterSources(VideoSourceType.SLIDESHOW, VideoSourceType.CAMERA_SLIDESHOW)
            }
                .distinctBy { it.title }
                .size,
            KEY_AUDIO to videoList.flatMap { it.musicEffects }
                .distinctBy { it.sourceUri }
                .size,
        )

    private fun getAspectTitle(aspect: Double): String? {
        val aspectClass =
            aspectsProvider.availableAspects.firstOrNull { abs(it.aspectRatio.aspect - aspect) < 0.00001 }
        // An aspect outside these five subclasses, or no match at all, gives null.
        return when (aspectClass) {
            is EditorAspectSettings.Original -> VALUE_ASPECT_ORIGINAL
            is EditorAspectSettings._16_9 -> VALUE_ASPECT_16_9
            is EditorAspectSettings._4_3 -> VALUE_ASPECT_4_3
            is EditorAspectSettings._4_5 -> VALUE_ASPECT_4_5
            is EditorAspectSettings._9_16 -> VALUE_ASPECT_9_16
            else -> null
        }
    }

    /**
     * These constants are private, so subclasses cannot read them even though the companion is
     * protected.
     */
    protected companion object {
        private const val KEY_EXPORT_SUCCESS = "export_success"
        private const val KEY_ASPECT_RATIO = "aspect_ratio"
        private const val KEY_VIDEO_RESOLUTIONS = "video_resolutions"
        private const val KEY_PPT_EFFECTS = "ppt_effects"
        private const val KEY_SOURCES = "sources"
        private const val KEY_VISUAL = "visual"
        private const val KEY_SPEED = "speed"
        private const val KEY_MASK = "mask"
        private const val KEY_COLOR = "color"
        private const val KEY_TEXT = "text"
        private const val KEY_STICKER = "sticker"
        private const val KEY_BLUR = "blur"
        private const val KEY_CAMERA = "camera"
        private const val KEY_GALLERY = "gallery"
        private const val KEY_PIP = "pip"
        private const val KEY_SLIDESHOW = "slideshow"
        private const val KEY_AUDIO = "audio"
        private const val KEY_EXPORT_DURATION = "export_duration"
        private const val KEY_VIDEO_DURATION = "video_duration"
        private const val KEY_VIDEO_COUNT = "video_count"

        private const val VALUE_ASPECT_ORIGINAL = "original"
        private const val VALUE_ASPECT_16_9 = "16x9"
        private const val VALUE_ASPECT_4_3 = "4x3"
        private const val VALUE_ASPECT_4_5 = "4x5"
        private const val VALUE_ASPECT_9_16 = "9x16"
    }
}
