package com.fenriro.sdk.ve.util

import android.content.Context
import com.fenriro.sdk.ve.processing.FFmpeg
import com.fenriro.sdk.ve.processing.FFmpegException
import java.io.File
import java.io.IOException

class MediaComparator(private val ffmpeg: FFmpeg, private val context: Context) {
    companion object {
        /**
         * Captures the number after "All:" on each line, e.g. "All:0.953210" gives 0.953210.
         */
        private val SSIM_ALL_VALUE_REGEX = "(?<=All:)[0-9]\\.[0-9]+".toRegex()
        private const val TAG = "MediaComparator"
        private const val MAX_DIFF_COEFFICIENT = 0.89
    }

    private fun createTmpResultFile(context: Context): File {
        // The file is named by the current time in milliseconds, so an existing file with that
        // name is deleted and recreated empty.
        val tmpFile = File(context.cacheDir, "${System.currentTimeMillis()}.txt")
        if (tmpFile.exists()) {
            tmpFile.delete()
        }

        tmpFile.createNewFile()

        return tmpFile
    }

    /**
     * PSNR (peak signal-to-noise ratio) and SSIM (structural similarity) are used as metrics to measure the quality
     * of video. The PSNR values are expressed in dB (decibel). Higher values represent better video quality and lower
     * values represent worse video quality. SSIM is a value between 1 and -1, where 1 means perfect similarity,
     * 0 means no similarity and -1 means perfect anti-correlation.
     * should be at least 0.89
     */
    private fun getResult(data: File): Double {
        // An empty file gives an average of NaN, and the NaN >= 0.89 comparison in isMediaTheSame
        // is false.
        return data.bufferedReader().useLines { lines ->
            lines.map { getSsimAllValue(it) }
                .average()
        }
    }

    /**
     * A line with no match counts as 0.0, which pulls the average down rather than being skipped.
     */
    private fun getSsimAllValue(oneFrameData: String): Double =
        SSIM_ALL_VALUE_REGEX.find(oneFrameData)?.value?.toDoubleOrNull() ?: 0.0

    /**
     * ffmpeg  -i ~/Desktop/camera.mp4 -i ~/Desktop/edit.mp4 -filter_complex "ssim=f=./ssim.txt" -f null -
     */
    @Throws(FFmpegException::class, IOException::class, InterruptedException::class)
    fun isMediaTheSame(main: File, ref: File): Boolean? {
        val ssimResultFile = createTmpResultFile(context)

        val command = arrayOf(
            "-hide_banner",
            "-i",
            main.absolutePath,
            "-i",
            ref.absolutePath,
            "-filter_complex",
            "ssim=f=${ssimResultFile.absolutePath}",
            "-f",
            "null",
            "-"
        )
        val result = ffmpeg.execute(command)
        // drain stderr so the process can finish
        result.errorStream.reader().readText()
        val resultCode = result.waitFor()
        // A nonzero exit gives null, meaning "unknown" rather than "different".
        if (resultCode != 0) {
            ssimResultFile.delete()
            return null
        }

        val ssimResult = try {
            getResult(ssimResultFile)
        } finally {
            ssimResultFile.delete()
        }

        // Mean SSIM of 0.90 passes and 0.88 fails.
        return ssimResult >= MAX_DIFF_COEFFICIENT
    }
}
