/*
 * Declares the editor usable on any device whose tier is not PERF_C0_NOT_SUPPORTED.
 */
package com.fenriro.sdk.core

class SDKCompatibilityDetectorImpl(
    private val hardwareClassProvider: HardwareClassProvider
) : SDKCompatibilityDetector {

    override fun supportsEditor(): Boolean =
        hardwareClassProvider.provideHardwareClass() != HardwareClass.PERF_C0_NOT_SUPPORTED
}
