/*
 * Face AR is true for PERF_C2_LOW and every higher tier.
 */
@file:JvmName("HardwareClassKt")

package com.fenriro.sdk.core

val HardwareClass.supportsFaceAR: Boolean
    get() = (this.effectsClass != EffectsLevel.EFFECTS_L0_NO_MASK)
