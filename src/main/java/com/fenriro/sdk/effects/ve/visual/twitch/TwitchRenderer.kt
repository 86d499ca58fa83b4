/*
 * Drives the scale uniform of the twitch shaders from time, and the pattern repeats every second.
 */
package com.fenriro.sdk.effects.ve.visual.twitch

import android.opengl.GLES20
import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.sin

internal class TwitchRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(
        VERTEX,
        FRAGMENT,
        drawSize
) {
    private val uniformScale: Int = GLES20.glGetUniformLocation(mProgramHandle, "scale")

    /**
     * Maps time within one period to 1 - |sin| / scaleFactor, so scale dips from 1 down to 1 - 1 /
     * scaleFactor and back. For example, duration 0.15 with factor 2 gives 0.5 at 0.075 s.
     */
    private fun calculateScale(
        timeSec: Double,
        durationSec: Double,
        scaleFactor: Double
    ): Double {
        val x = timeSec % durationSec / durationSec * PI
        return sin(x).absoluteValue * -1.0 / scaleFactor + 1.0
    }

    override fun setupRender(timeSec: Float) {
        val timeMod = timeSec % 1.0
        // The first 0.15 s of each second holds one deep dip. From there to 0.45 s come shallower
        // dips with period 0.1 that reach 0.8, as at 0.25 s. The rest of the second stays at 1,
        // where the fragment shader takes its single-sample path.
        val scale = when {
            timeMod <= 0.15 -> {
                calculateScale(timeMod, 0.15, 2.0)
            }
            timeMod <= 0.45 -> {
                calculateScale(timeMod, 0.1, 5.0)
            }
            else -> {
                1.0
            }
        }

        GLES20.glUniform1f(uniformScale, scale.toFloat())
    }
}
