package com.fenriro.sdk.ve.media

import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.video.AvcConfig
import com.google.android.exoplayer2.video.HevcConfig

/**
 * Helper that derives codec parameters for video formats
 */
internal object VideoFormatParser {

    /**
     * Codec specific data parsing. Falls back to the raw [csd] when it cannot be parsed
     */
    fun parseCsd(mime: String, csd: ByteArray): List<ByteArray> {
        // Any parse failure, including a malformed buffer, yields the raw csd as a single entry,
        // so callers always get a non-empty list.
        return runCatching {
            val csdBuffer = ParsableByteArray(csd)
            when (mime) {
                "video/avc" -> AvcConfig.parse(csdBuffer).initializationData
                "video/hevc" -> HevcConfig.parse(csdBuffer).initializationData
                else -> listOf(csd)
            }
        }.getOrElse {
            listOf(csd)
        }
    }

    /**
     * Calculates the KEY_MAX_INPUT_SIZE parameter for codec as `size * 3 / (divisor * 2)`.
     * For AVC the size is counted in 16x16 macroblocks of 256 pixels and the divisor is 2,
     * for HEVC the size is width * height and the divisor is 4, for other codecs the size
     * is width * height and the divisor is 1.
     *
     * @param mime mime
     * @param width video width
     * @param height video height
     */
    fun parseMaxInputSize(mime: String, width: Int, height: Int): Int {
        var size = width * height
        var divisor = 1
        when (mime) {
            "video/avc" -> {
                // AV_CODEC_ID_H264
                val macroBlockPixels = 256
                // Rounds up to whole macroblocks, e.g. 1920x1080 gives 120x68 blocks, so size is
                // 256 * 120 * 68 = 2088960 and the result is 1566720.
                val widthInMb = (width + 15) / 16 // round_up(width, 16) / 16
                val heightInMb = (height + 15) / 16 // round_up(height, 16) / 16
                size = macroBlockPixels * widthInMb * heightInMb
                divisor = 2
            }
            "video/hevc" -> {
                // AV_CODEC_ID_HEVC
                divisor = 4
            }
        }
        // Other mimes keep divisor 1, so 1280x720 gives 921600 * 3 / 2 = 1382400; for HEVC the
        // same frame gives 345600.
        return size * 3 / (divisor * 2)
    }

    /**
     * Video codec name to mime type converter. Converts codec name to format "video/<codec>"
     *
     * @param codecName codec name, e.g. "h264"
     */
    fun parseMime(codecName: String): String = "video/${codecName.replace("h264", "avc")}"
}
