package com.fenriro.sdk.ve.ext

import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.effects.watermark.WatermarkAlignment
import com.fenriro.sdk.ve.effects.watermark.WatermarkBuilder

import java.util.Stack

/**
 * Returns a copy of these effects with the watermark object appended to the visual stack,
 * if the builder provides one.
 */
fun Effects.withWatermark(watermarkBuilder: WatermarkBuilder, alignment: WatermarkAlignment): Effects {
    // New stacks are filled from the receiver's, so adding the watermark never changes the
    // original effects.
    val stackVisual = Stack<VisualTimedEffect>().apply {
        addAll(visualStack)
    }
    val stackSpeed = Stack<SpeedTimedEffect>().apply {
        addAll(speedStack)
    }
    val stackAutocut = Stack<VisualTimedEffect>().apply {
        addAll(autocutStack)
    }
    val effects = Effects(stackVisual, stackSpeed, stackAutocut)

    // If the builder returns null, the copy is returned without a watermark entry.
    watermarkBuilder.buildWatermarkObject(alignment)?.let { obj ->
        effects.visualStack.add(VisualTimedEffect(obj))
    }
    return effects
}
