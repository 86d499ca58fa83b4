package com.fenriro.sdk.effects.ve.speed

/**
 * Speed effect with speed >= 1
 *
 * @param speed speed of video. 1.0 - original speed; 0.5: half original speed, video 2x longer;
 * 2.0: double original speed, video 2x shorter
 */
class RapidEffect(private val speed: Float = 2.0f) : BaseSpeedEffectDrawable() {

    init {
        // The negated form also rejects NaN, which would pass a plain "speed < 1" guard.
        if (!(speed >= 1.0f)) throw IllegalArgumentException("Speed should be >= 1.0 for RapidEffect")
    }

    override fun getType(): Int = 3

    override fun getSpeed(): Float = speed
}
