package com.fenriro.sdk.core

/**
 * Each method returns a fixed resolution tier rather than a width and height pair.
 */
interface MediaResolutionProvider {

    /**
     * Optimal video size for video trimmer
     */
    fun provideOptimalTrimmerVideoSize(): VideoResolution.Exact

    /**
     * Max video size for fast video trimmer
     */
    fun provideMaxFastTrimmerVideoSize(): VideoResolution.Exact

    /**
     * Optimal video size for camera preview
     */
    fun provideOptimalCameraPreviewSize(): VideoResolution.Exact

    /**
     * Optimal video size for slide show
     */
    fun provideOptimalSlideShowVideoSize(): VideoResolution.Exact

    /**
     * Optimal video size for video editor
     */
    fun provideOptimalEditorVideoSize(): VideoResolution.Exact
}
