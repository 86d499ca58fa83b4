package com.fenriro.sdk.effects.ve.speed

/**
 * Speed effect with speed < 1
 *
 * @param speed Speed of video. 1.0 - original speed, < 1 - slower, 0.5 - latency in 2 times.
 */
class SlowMotionEffect(private val speed: Float = 0.5f) : BaseSpeedEffectDrawable() {

    init {
        // Rejects exactly 1.0 and also NaN, because the comparison is negated.
        if (!(speed < 1.0f)) throw IllegalArgumentException("Speed should be < 1.0 for SlowMotionEffect")
    }

    override fun getType(): Int = 3

    override fun getSpeed(): Float = speed
}
