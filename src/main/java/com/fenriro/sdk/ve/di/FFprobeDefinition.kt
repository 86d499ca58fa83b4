package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.processing.FFprobe
import ly.f0_2

/**
 * FFprobe is built the same way, from f0_2.b for this scope.
 */
val FFprobeDefinition: e10.a_2.(b10.a_2) -> FFprobe = {
    FFprobe(f0_2.b(this))
}
