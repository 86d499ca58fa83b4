/*
 * Models the editor's aspect-ratio choices as parcelable settings: four fixed presets, an Original
 * ratio read from the first source video, and a Free ratio that can be set at will. Original and
 * Free take their starting ratio from an injected AspectRatioProvider, so Koin must be able to
 * resolve it whenever either is constructed. detectAspectSettings maps a numeric ratio back to a
 * preset when it matches one after rounding, and otherwise wraps the ratio in Original.
 */
package com.fenriro.sdk.ve.data

import android.content.Context
import android.net.Uri

import androidx.annotation.Keep

import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.data.FileMetadataRetriever
import com.fenriro.sdk.core.domain.AspectRatioProvider
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.ve.domain.VideoRecordRange

import kotlin.math.pow
import kotlin.math.roundToLong

import kotlinx.parcelize.Parcelize

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Keep
sealed class EditorAspectSettings : AspectSettings {

    @Parcelize
    @Keep
    object _16_9 : EditorAspectSettings() {
        override val aspectRatio: AspectRatio = AspectRatio(16.0 / 9)
    }

    @Parcelize
    @Keep
    object _4_3 : EditorAspectSettings() {
        override val aspectRatio: AspectRatio = AspectRatio(4.0 / 3)
    }

    @Parcelize
    @Keep
    object _9_16 : EditorAspectSettings() {
        override val aspectRatio: AspectRatio = AspectRatio(9.0 / 16)
    }

    @Parcelize
    @Keep
    object _4_5 : EditorAspectSettings() {
        override val aspectRatio: AspectRatio = AspectRatio(4.0 / 5)
    }

    @android.annotation.SuppressLint("ParcelCreator")
    @Parcelize
    @Keep
    class Original() : EditorAspectSettings(), KoinComponent {

        private val appContext: Context by inject()
        private val defaultAspectRatioProvider: AspectRatioProvider by inject()

        /**
         * Runs at construction through the lazily injected provider, even when the secondary
         * constructor then replaces the value.
         */
        override var aspectRatio = defaultAspectRatioProvider.provide()
            private set

        constructor(aspectRatio: AspectRatio) : this() {
            this.aspectRatio = aspectRatio
        }

        fun setVideoRanges(videoRanges: List<VideoRecordRange>) {
            // With no ranges, Uri.EMPTY is passed to the retriever instead.
            val firstRecordUri = videoRanges.firstOrNull()?.sourceUri ?: Uri.EMPTY
            val pairWidthHeight = FileMetadataRetriever.getForUri(
                appContext,
                firstRecordUri
            )?.use {
                val rotation = it.videoRotationDegrees
                // Rotated recordings swap dimensions, so 1920x1080 at 90 degrees gives 1080/1920 =
                // 0.5625.
                if (rotation == 90 || rotation == 270) {
                    Pair(it.height, it.width)
                } else {
                    Pair(it.width, it.height)
                }
            } ?: return

            val aspect = pairWidthHeight.first.toDouble() / pairWidthHeight.second
            // A zero height gives Infinity and 0/0 gives NaN; both leave the previous ratio in
            // place.
            if (!aspect.isInfinite() && !aspect.isNaN()) {
                aspectRatio = AspectRatio(aspect)
            }
        }
    }

    @android.annotation.SuppressLint("ParcelCreator")
    @Parcelize
    @Keep
    class Free() : EditorAspectSettings(), KoinComponent {
        private val defaultAspectRatioProvider: AspectRatioProvider by inject()

        override var aspectRatio = defaultAspectRatioProvider.provide()
            private set

        constructor(aspectRatio: AspectRatio) : this() {
            setAspect(aspectRatio)
        }

        /**
         * This is the public path for changing the ratio after construction, since the property's
         * setter is private.
         */
        fun setAspect(aspectRatio: AspectRatio) {
            this.aspectRatio = aspectRatio
        }
    }

    companion object {
        private fun Double.roundToNDecimal(n: Int): Double {
            val multiplier = 10.0.pow(n)
            // Example with n = 4: 1.77777 * 10000 = 17777.7, which rounds to 17778, and dividing
            // back gives 1.7778.
            return (this * multiplier).roundToLong() / multiplier
        }

        /**
         * This function takes input aspect ratio and return EditorAspectSettings.Original with input aspect ratio or
         * one of default aspect settings if aspect ratio is the same. Input aspect ratio rounds to 4 decimal places
         * to avoid small rounding errors
         * Returns default aspect settings aspect one of [16:9, 9:16, 4:3, 4:5] and EditorAspectSettings.Original otherwise.
         */
        fun detectAspectSettings(aspect: Double): AspectSettings {
            val roundedAspect = aspect.roundToNDecimal(4)

            // Matches are exact Double comparisons of the rounded value; 1920/1080 rounds to
            // 1.7778 and selects _16_9.
            return when (roundedAspect) {
                1.7778 -> {
                    _16_9
                }

                0.5625 -> {
                    _9_16
                }

                1.3333 -> {
                    _4_3
                }

                0.8 -> {
                    _4_5
                }

                else -> {
                    // The unrounded input is kept, so 1.0 or 1.77 become an Original carrying
                    // exactly that ratio.
                    Original(AspectRatio(aspect))
                }
            }
        }
    }
}
