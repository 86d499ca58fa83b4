package com.fenriro.sdk.ve.processing

import java.io.File
import java.io.IOException

class Equalizer(private val ffmpeg: FFmpeg) {
    @Throws(FFmpegException::class, IOException::class, InterruptedException::class)
    fun apply(src: File, dest: File, filterGraph: String): Boolean {
        // "-y" lets ffmpeg overwrite an existing dest file instead of waiting for a prompt that
        // would never be answered.
        val args = arrayOf(
                "-y",
                "-i",
                src.absolutePath,
                "-af",
                filterGraph,
                "-c:a",
                "pcm_s16le", // using 2 bytes (16 bits) to represent one signed sample
                dest.absolutePath
        )
        // Blocks until the ffmpeg process exits; the error stream is read to its end first, so a
        // full pipe can't stop ffmpeg. Only exit code zero counts as success.
        return ffmpeg.execute(args).succeeded()
    }
}
