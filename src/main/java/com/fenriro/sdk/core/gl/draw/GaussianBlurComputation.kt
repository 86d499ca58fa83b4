package com.fenriro.sdk.core.gl.draw

import kotlin.math.exp
import kotlin.math.min

/**
 * Gaussian kernels for a blur pass that samples symmetric pairs at ±offset: step 0 is the centre
 * (sampled twice, so half its weight) and each later step merges two neighbouring taps into one
 * linearly filtered sample.
 */
internal object GaussianBlurComputation {

    /** The shader takes at most 16 steps: the centre and 15 merged pairs, so a radius of 30. */
    private const val MAX_KERNEL_SIZE = 61

    class Result(val weights: FloatArray, val offsets: FloatArray)

    /** The nearest odd size, at most MAX_KERNEL_SIZE. */
    fun computeKernelSize(size: Int): Int = min(if (size % 2 == 0) size + 1 else size, MAX_KERNEL_SIZE)

    fun generateGaussKernelWeightsAndOffsets(kernelSize: Int): Result? {
        if (kernelSize < 1 || kernelSize % 2 == 0 || kernelSize > MAX_KERNEL_SIZE) return null
        val radius = kernelSize / 2
        val sigma = maxOf(radius / 2.0, 0.5)
        val taps = DoubleArray(radius + 1) { exp(-(it * it) / (2 * sigma * sigma)) }
        val sum = taps[0] + 2 * taps.drop(1).sum()
        for (i in taps.indices) taps[i] /= sum

        val weights = mutableListOf((taps[0] / 2).toFloat())
        val offsets = mutableListOf(0f)
        var i = 1
        while (i <= radius) {
            val first = taps[i]
            val second = if (i + 1 <= radius) taps[i + 1] else 0.0
            val weight = first + second
            weights += weight.toFloat()
            offsets += ((i * first + (i + 1) * second) / weight).toFloat()
            i += 2
        }
        return Result(weights.toFloatArray(), offsets.toFloatArray())
    }
}
