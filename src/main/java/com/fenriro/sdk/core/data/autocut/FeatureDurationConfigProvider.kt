package com.fenriro.sdk.core.data.autocut

/**
 * Implementations decide both per-clip limits and the slideshow count.
 */
interface FeatureDurationConfigProvider {
    /**
     * Validates single video duration and allowed amount of slideshows
     * @param videoDurations list of duration for each video
     * @param amountOfSlideshows amount of slideshows
     */
    fun validateDuration(videoDurations : List<Long>, amountOfSlideshows : Int) : Boolean

    /**
     * @return user defined max total duration for clips.
     */
    val maxTotalVideoDuration : Long
}
