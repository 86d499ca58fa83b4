/*
 * Maps each device performance tier to the video resolution and effects level used for it; from C0
 * up to C5, neither the resolution nor the effects level ever drops.
 */
package com.fenriro.sdk.core

enum class HardwareClass(
    val optimalResolution: VideoResolution.Exact,
    val effectsClass: EffectsLevel
) {

    /**
     * Holds the same values as PERF_C1_LOWEST; SDKCompatibilityDetectorImpl tells them apart and
     * rejects the editor only for this tier.
     */
    PERF_C0_NOT_SUPPORTED(
        optimalResolution = VideoResolution.Exact.VGA360,
        effectsClass = EffectsLevel.EFFECTS_L0_NO_MASK
    ),
    PERF_C1_LOWEST(
        optimalResolution = VideoResolution.Exact.VGA360,
        effectsClass = EffectsLevel.EFFECTS_L0_NO_MASK
    ),
    PERF_C2_LOW(
        optimalResolution = VideoResolution.Exact.VGA360,
        effectsClass = EffectsLevel.EFFECTS_L1_LOW
    ),
    PERF_C3_MEDIUM(
        optimalResolution = VideoResolution.Exact.HD,
        effectsClass = EffectsLevel.EFFECTS_L2_MEDIUM
    ),
    PERF_C4_HIGH(
        optimalResolution = VideoResolution.Exact.FHD,
        effectsClass = EffectsLevel.EFFECTS_L2_MEDIUM
    ),
    PERF_C5_HIGHEST(
        optimalResolution = VideoResolution.Exact.FHD,
        effectsClass = EffectsLevel.EFFECTS_L3_HIGH
    )
}
