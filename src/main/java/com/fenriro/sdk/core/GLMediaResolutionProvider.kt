/*
 * Answers every media size request with the one optimal resolution of the device's hardware class,
 * so trimmer, camera, slide show and editor sizes always match.
 */
package com.fenriro.sdk.core

class GLMediaResolutionProvider(
    val hardwareClassProvider: HardwareClassProvider
) : MediaResolutionProvider {

    /**
     * Read once during construction, so later changes in the provider's answer are never seen
     * here.
     */
    private val hardwareClass = hardwareClassProvider.provideHardwareClass()

    override fun provideOptimalTrimmerVideoSize(): VideoResolution.Exact = hardwareClass.optimalResolution

    override fun provideMaxFastTrimmerVideoSize(): VideoResolution.Exact = hardwareClass.optimalResolution

    override fun provideOptimalCameraPreviewSize(): VideoResolution.Exact = hardwareClass.optimalResolution

    override fun provideOptimalSlideShowVideoSize(): VideoResolution.Exact = hardwareClass.optimalResolution

    override fun provideOptimalEditorVideoSize(): VideoResolution.Exact = hardwareClass.optimalResolution
}
