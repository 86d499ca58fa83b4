package com.fenriro.sdk.ve.processing

import android.os.SystemClock


import java.io.File
import java.io.IOException
import java.util.Objects

/**
 * GIF encoder based on FFmpeg library.
 *
 * Filters used by this encoder: lanczos scaling, fps, palettegen, paletteuse.
 */
class GifMaker(private val ffmpeg: FFmpeg) {

    /**
     * Params to tune encoding output.
     */
    data class Params(
        val destFile: File,

        /** Time range of source video to trim on start of encoding. */
        val sourceVideoRangeMs: LongRange = LongRange(0L, 1000L),

        /**
         * FPS for encoded GIF.
         */
        val fps: Int = 15,

        /**
         * Width of encoding GIF in pixels. Height will be calculated depending on source video aspect ratio.
         */
        val width: Int = 240,

        /**
         * Use dithering to encode GIFs with wide palette.
         */
        val useDithering: Boolean = true,

        val reverse: Boolean = true,
    )

    /**
     * Creates GIF with given [params] based on [srcVideoPath] and [params].
     *
     * @return true if output GIF file created successfully
     */
    @Throws(FFmpegException::class, IOException::class, InterruptedException::class)
    fun make(
        srcVideoPath: String,
        params: Params,
        overwrite: Boolean = false,
    ): Boolean {
        Objects.toString(params)
        /**
         * A height of -1 keeps the source aspect ratio; for example, width 240 from a 1920x1080
         * source gives 240x135.
         */
        val scale = "scale=${params.width}:-1:flags=${SCALE_ALGORITHM}"
        /**
         * The reverse filter appends reversed frames 1 to 28 after the forward stream, so the GIF
         * plays back and forth.
         */
        val reverseFilter = if (params.reverse) "$REVERSE_FILTER," else ""

        /**
         * Scaling happens before fps and palette generation, so the palette is built from the
         * final-size frames.
         */
        val filterChain = "$scale,$reverseFilter" +
                "fps=${params.fps}" +
                (if (params.useDithering) ",$DITHERING_FILTER" else "")

        /**
         * Putting -ss and -t before -i trims the input; with the default range 0..1000 ms they
         * become "-ss 0ms -t 1000ms".
         */
        val args = listOfNotNull(
            // Source video settings
            "-ss", "${params.sourceVideoRangeMs.first}ms",
            "-t", "${params.sourceVideoRangeMs.last - params.sourceVideoRangeMs.first}ms",
            "-i", srcVideoPath,

            // Encoding settings
            "-filter_complex", filterChain,
            if (overwrite) "-y" else null, // overwrite output file
            params.destFile.absolutePath
        )
        val argsArray = args
            .toTypedArray()

        var encodingResult = false
        SystemClock.elapsedRealtime()
        val encoderProcess = ffmpeg.execute(argsArray)
        /**
         * Blocks until the encoder exits; the error stream is read only afterwards, so very
         * verbose output could fill the pipe first.
         */
        val exitCode = encoderProcess.waitFor()
        if (exitCode == 0) {
            encodingResult = true
        }
        else {
            // read the error output of the failed encoder
            encoderProcess.errorStream.reader().readText()
            // Deletes the partial output so a failed run leaves no truncated GIF behind.
            params.destFile.delete()
        }
        SystemClock.elapsedRealtime()

        return encodingResult
    }

    companion object {
        private const val TAG = "GifMaker"

        private const val SCALE_ALGORITHM = "lanczos"
        private const val DITHERING_FILTER = "split[psrc0][psrc1];[psrc0]palettegen[palette];[psrc1][palette]paletteuse"
        private const val REVERSE_FILTER = "split[rsrc][rtmp];[rtmp]trim=start_frame=1:end_frame=29,setpts=PTS-STARTPTS,reverse[reversed];[rsrc][reversed]concat"
    }
}
