package com.fenriro.sdk.ve.processing

import java.io.File

/**
 * Audio processing using the FFmpeg library, with support for
 * extracting or adding audio from video files or silence.
 */
class FFmpegAudioProcessor(private val ffmpeg: FFmpeg) {

    companion object {
        private const val TAG = "ExtractAudioProcessor"
    }

    /**
     * Audio extraction parameters.
     */
    data class Params(
        val bitrateKbs: Int = 64,
    )

    /**
     * Segment to extract audio from.
     *
     * @param start segment start
     * @param duration segment duration
     */
    data class Range(
        val start: String,
        val duration: String,
    )

    /**
     * Extracts audio from [videoFilePath] within the [range] to [audioDest] file.
     *
     * @return true if the audio is extracted successfully, otherwise - false
     */
    fun extract(
        audioDest: File,
        videoFilePath: String,
        range: Range,
        params: Params,
    ): Boolean {
        /**
         * Range values are passed to FFmpeg verbatim, so they must already be in a time format
         * FFmpeg accepts for -ss and -t.
         */
        val (start, duration) = range
        val (bitrateKbs) = params
        /**
         * Because "-ss" follows "-i", FFmpeg seeks in the output rather than the input, so the
         * start is applied after the input is opened.
         */
        val args = arrayOf(
            "-i",
            videoFilePath,
            "-ss",
            start,
            "-t",
            duration,
            "-map",
            "0:a", // select the audio streams of the first input
            "-ab",
            "${bitrateKbs}k",
            "-c",
            "copy", // use the same codec as input streams
            audioDest.absolutePath,
        )
        /**
         * Only FFmpegException is converted to false; any other exception thrown by execute
         * propagates to the caller; [succeeded] waits for ffmpeg.
         */
        return try {
            ffmpeg.execute(args).succeeded()
        } catch (e: FFmpegException) {
            false
        }
    }

    /**
     * Creates silent audio file in [audioDest] with [range] duration and given [params].
     *
     * @return true if silent audio created successfully, otherwise - false
     */
    fun createSilentAudio(
        audioDest: File,
        range: Range,
        params: Params,
    ): Boolean {
        // The anullsrc filter generates endless silence at 48000 Hz, so "-t" with the range
        // duration is what ends the file; range.start is ignored here.
        val args = arrayOf(
            "-f",
            "lavfi",
            "-i",
            "anullsrc=sample_rate=48000",
            "-t",
            range.duration,
            "-ab",
            "${params.bitrateKbs}k",
            audioDest.absolutePath,
        )
        return try {
            ffmpeg.execute(args).succeeded()
        } catch (e: FFmpegException) {
            false
        }
    }

    /**
     * Concatenates audio from [audioSourcePaths] as [destFile] with given [params].
     *
     * @return true if the audio is concatenated successfully, otherwise - false
     */
    fun combine(
        destFile: File,
        audioSourcePaths: List<String>,
        params: Params,
    ): Boolean {
        // Every source becomes a separate input, so source index i maps to the stream label
        // "[i:a]" used by the filter below.
        val args = mutableListOf<String>().apply {
            val sourceCount = audioSourcePaths.size
            audioSourcePaths.forEach { path ->
                add("-i")
                add(path)
            }
            // use the "concat" filter instead of the "concat" demuxer and re-encode the result

            // add complex filter for source audio files and concat the audio stream into a single stream
            val sourceStreamLabels = List(sourceCount) { streamIndex -> "[${streamIndex}:a]" }.joinToString(separator = "")
            // v=0, a=1: no video output stream, one audio output stream
            val concatFilter = """concat=n=$sourceCount:v=0:a=1"""

            // add complex filter to combine all streams into one and map result to the output file
            // it will create an output stream and add it to the output file
            add("-filter_complex")
            // An empty source list gives n=0 and no labels, which FFmpeg rejects, so combine
            // returns false.
            add("$sourceStreamLabels$concatFilter")

            // Unlike extract, the filter output is re-encoded, so the bitrate here takes effect.
            add("-ab")
            add("${params.bitrateKbs}k")

            add(destFile.absolutePath)
        }
        return try {
            ffmpeg.execute(args.toTypedArray()).succeeded()
        } catch (e: FFmpegException) {
            false
        }
    }
}
