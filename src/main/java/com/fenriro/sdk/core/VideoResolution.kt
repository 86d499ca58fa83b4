package com.fenriro.sdk.core

sealed interface VideoResolution {

    object Original : VideoResolution {}

    object Optimal : VideoResolution {}

    /**
     * Exact video resolution with its estimated bitrate by number of pixels per each side of the video frame.
     * @property size number of pixels per side of the video frame
     * @property bitrateBps estimated video bitrate in bps
     */
    enum class Exact(
        val size: Int,
        val bitrateBps: Int // bps - bits per second
    ) : VideoResolution {

        /**
         * Bitrates are multiples of 1024 bps, e.g. 1_024_000 is 1000 x 1024.
         */
        VGA240(240, 1_024_000), // 1 Mbps
        VGA360(360, 1_228_800), // 1.2 Mbps
        VGA480(480, 2_048_000), // 2 Mbps
        QHD540(540, 2_457_600), // 2.4 Mbps
        HD(720, 3_686_400), // 3.6 Mbps
        /**
         * 5_939_200 bps is 5800 x 1024, shown as 5.8 Mbps.
         */
        FHD(1080, 5_939_200), // 5.8 Mbps
        QHD(1440, 10_485_760), // 10.0 Mbps
        UHD(2160, 20_971_520) // 20.0 Mbps
    }
}
