/*
 * Turns a resolution and aspect ratio into a frame Size with even sides. Exact resolutions are
 * first capped at HD unless the license supports FHD, and the resulting size number becomes the
 * short side scaled by the ratio. Ratios at or below 0.5 or at or above 2.0, and results with a
 * zero side, lean on a fallback size computed from the aspectRatioProvider's ratio for the same
 * orientation.
 */
package com.fenriro.sdk.ve.domain

import android.util.Size

import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.domain.AspectRatioProvider
import com.fenriro.sdk.core.getForOrientation
import com.fenriro.sdk.core.isVerticalOrientation
import com.fenriro.sdk.core.license.FenriroLicenseManager

import kotlin.math.roundToInt

class VideoEditorSizeResolver(private val aspectRatioProvider: AspectRatioProvider) : MediaSizeResolver {

    /**
     * Read from the license manager on every access, so each call uses the license current at that
     * moment.
     */
    private val supportsFHD: Boolean
        get() = FenriroLicenseManager.getLicense().supportsFHD

    override fun resolveResolution(resolution: VideoResolution.Exact): VideoResolution.Exact {
        return resolveByToken(resolution)
    }

    override fun resolveSize(resolution: VideoResolution.Exact, aspectRatio: AspectRatio): Size {
        return provideForAspect(resolveByToken(resolution).size, aspectRatio)
    }

    override fun resolveSize(resolution: Int, aspectRatio: AspectRatio): Size {
        return provideForAspect(resolution, aspectRatio)
    }

    private fun provideForAspect(size: Int, aspectRatio: AspectRatio): Size {
        val dimension = size.toDouble()
        // A zero aspect means the provider's aspect is used instead
        val ratio = if (aspectRatio.aspect == 0.0) {
            aspectRatioProvider.provide().aspect
        } else {
            aspectRatio.aspect
        }
        // Not synchronized and built only when an extreme branch or a zero-sized result needs it,
        // by recursing with the provider's ratio for the requested aspect's orientation.
        val fallbackSize by lazy(LazyThreadSafetyMode.NONE) {
            provideForAspect(size, aspectRatioProvider.provide().getForOrientation(aspectRatio.isVerticalOrientation()))
        }
        // Very narrow or very wide ratios take one side from the fallback size
        val (width, height) = when {
            ratio <= 0.5 -> (ratio * fallbackSize.height) to fallbackSize.height.toDouble()
            // Example: size 500 with ratio 0.65 gives width 500 and height 769.23, which rounds to
            // 769 and becomes 770 after scaleToEven; ratio 4/3 with 720 takes the else branch,
            // giving 960 by 720.
            ratio < 1.0 -> dimension to dimension / ratio
            ratio >= 2.0 -> fallbackSize.width.toDouble() to fallbackSize.width / ratio
            else -> dimension * ratio to dimension
        }
        val dimensions = Size(width.roundToInt().scaleToEven(), height.roundToInt().scaleToEven())
        // A zero side, for example from a size of 0, makes the result fall back to the
        // provider-based size.
        return if (dimensions.width != 0 && dimensions.height != 0) {
            dimensions
        } else {
            fallbackSize
        }
    }

    private fun resolveByToken(resolution: VideoResolution.Exact): VideoResolution.Exact {
        // Resolutions above HD drop to HD when FHD is not licensed; HD and below pass through
        // unchanged.
        val token = if (!supportsFHD && resolution > VideoResolution.Exact.HD) VideoResolution.Exact.HD else resolution
        return token
    }

    private fun Int.scaleToEven(): Int {
        // Odd values round up to the next even number, e.g. 769 becomes 770.
        return if (this % 2 == 1) this + 1 else this
    }
}
