/*
 * Decodes several music effects in parallel and mixes them into one sample stream delivered to
 * onNewData. Each effect gets an AudioDecodeWorker, seeked to its source start at construction.
 * Workers are split into chunks, with one thread per chunk. Their frames arrive in
 * onNewFrameReceived, which trims each frame to the effect's source window and retimes it relative
 * to the effect start. The result goes onto a shared queue, passing through a TrackAudioFormatter
 * when one is mapped to that uuid. decode() drains the queue into the AudioSourcesMixer on the
 * calling thread until every decode thread has ended, then releases workers and formatters.
 * requestStop can be called from another thread to end that loop early.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.ext.intValue
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.core.media.AudioSourcesMixer
import com.fenriro.sdk.core.media.RecordingParams
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.ext.TimeUtils
import com.fenriro.sdk.ve.processing.AudioDecodeWorker
import com.fenriro.sdk.ve.processing.AudioFrameParams
import kotlin.concurrent.thread
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.max

/**
 * Generic continuous audio decoder. It combines multiple audio sources (effects)
 * and returns audio samples.
 */
class ContinuousAudioDecodeWork(
    context: Context,
    audios: List<MusicEffect>,
    private val onNewData: (audioData: AudioSamplesHolder) -> Unit,
    private val audioFormatters: Map<ParcelUuid, TrackAudioFormatter> = emptyMap()
) {

    /**
     * Written by requestStop and read by decode threads and by the mixer callback, so it must be
     * volatile to be seen across threads.
     */
    @Volatile
    var isStopRequested: Boolean = false
        private set

    /**
     * Each effect becomes a mixer source placed at its timeline start for its timeline duration,
     * both converted from milliseconds to seconds; mixed output goes through processSamples.
     */
    private val mixer = AudioSourcesMixer(
        audios.map { m ->
            AudioSourcesMixer.Source(
                uuid = m.uuid,
                startSec = Rational(m.startOnTimelineMs, 1_000L),
                durationSec = Rational(m.effectDurationMs, 1_000L),
                volume = m.volume
            )
        },
        onNewData = ::processSamples
    )
    /**
     * The capacity is effectively unbounded, so put from decode threads does not wait for decode()
     * to drain the queue.
     */
    private val queue: BlockingQueue<AudioFrameParams> = LinkedBlockingQueue(Int.MAX_VALUE)
    private val outputFormat: AudioDecoder.Format = AudioDecoder.Format(
        RecordingParams.getAudioFormatEncoding(),
        RecordingParams.getChannelCount(),
        RecordingParams.getAudioSampleRate()
    )

    /**
     * Start position, end position, adjusted start position
     */
    private data class SingleAudioParams(
        val startSec: Rational, // time on source
        val endSec: Rational,
        val adjustedStartSec: Rational,
    )

    /**
     * Source window per effect in seconds, from startOnSourceMs to startOnSourceMs +
     * normalSpeedEffectDurationMs; adjustedStartSec begins equal to startSec and is moved only by
     * the leading cut in onNewFrameReceived.
     */
    private val audioParams = audios.map { m ->
        m.uuid to SingleAudioParams(
            startSec = Rational(m.startOnSourceMs, 1_000L),
            endSec = Rational(m.startOnSourceMs + m.normalSpeedEffectDurationMs, 1_000L),
            adjustedStartSec = Rational(m.startOnSourceMs, 1_000L),
        )
    }.toMap().toMutableMap()

    private val sampleSize = TimeUtils.getBytesPerSample(outputFormat.format)
    /**
     * Output bytes per second: for example 44100 Hz, 2 channels and 2 bytes per sample give
     * 176400, so seconds times this gives a byte offset.
     */
    private val timeToPosMultiplier = Rational(
        outputFormat.sampleRate.toLong() * outputFormat.channelCount * sampleSize
    )
    /**
     * Workers are sorted by timeline start so that the round-robin chunks below mix early and late
     * effects.
     */
    private val workers = audios.sortedBy { it.startOnTimelineMs }.map { m ->
        AudioDecodeWorker(
            context, m.uuid, m.playUri, outputFormat,
            AudioDecodeWorkDecodersProvider.DEFAULT,
            ::onNewFrameReceived,
        ).also {
            it.seekTo(Rational(m.startOnSourceMs, 1_000L))
        }
    }
    private val allWorkers = workers.associateBy { it.uuid }
    private val workerChunks = run {
        // Leaves two cores free but uses at least two threads, and never more threads than
        // workers; with no workers this is zero and no chunks are made.
        val threadsCount = max(Runtime.getRuntime().availableProcessors() - 2, MIN_THREADS_COUNT).coerceAtMost(workers.size)
        val chunks = ArrayList<MutableList<AudioDecodeWorker>>(threadsCount)
        val itemsPerChunk = if (threadsCount > 0) workers.size / threadsCount else 0
        val chunksWithExtraItem = if (threadsCount > 0) workers.size % threadsCount else 0
        // Workers are spread round-robin over the chunks, one chunk per thread
        for (i in 0 until threadsCount) {
            // Example: 7 workers on 3 threads give itemsPerChunk 2 and one extra, so chunk 0 holds
            // 3 workers and chunks 1 and 2 hold 2 each.
            val chunkSize = itemsPerChunk + (chunksWithExtraItem >= (i + 1)).intValue()
            val chunk = ArrayList<AudioDecodeWorker>(chunkSize)
            for (j in 0 until chunkSize) {
                // Chunk i takes workers i, i+threadsCount and so on: with 7 workers on 3 threads,
                // chunk 0 holds workers 0, 3 and 6, chunk 1 holds 1 and 4, and chunk 2 holds 2 and
                // 5.
                chunk.add(workers[j * threadsCount + i])
            }
            chunks.add(chunk)
        }
        chunks
    }

    private fun onNewFrameReceived(params: AudioFrameParams) {
        val uuid = params.uuid
        val timeToEncode = params.data.timestampSec
        val singleParams = audioParams.getValue(uuid)
        val startTime = singleParams.startSec
        val adjustedStartTime = singleParams.adjustedStartSec
        val endTime = singleParams.endSec
        val buf = params.data.buffer
        // Byte length divided by the byte rate gives seconds; for example, 17640 bytes at 176400
        // bytes per second is 0.1 s.
        val bufDuration = Rational(params.data.buffer.limit().toLong(), timeToPosMultiplier.num)

        val data = when {
            // 1. pass an empty buffer through
            buf.capacity() == 0 -> {
                params.data.createCopy(timeToEncode - adjustedStartTime, buf)
            }
            // 2. cut beginning part of effect
            timeToEncode < startTime -> {
                val diff = startTime - timeToEncode
                val posStart = (diff * timeToPosMultiplier).toInt()
                // Rounds the skip down to a whole frame of all channels so the kept data starts on
                // a sample boundary.
                val posStartAligned = posStart - posStart % (sampleSize * outputFormat.channelCount)
                if (posStartAligned < buf.limit()) {
                    // Moves the adjusted start to the source time of the first kept byte. Example:
                    // start 2.0 s, frame at 1.9 s, 0.1 s skipped gives 2.0 - 0.1 + 0.1 = 2.0.
                    // Later frames are timed from this point.
                    audioParams[uuid] = singleParams.copy(
                        adjustedStartSec = adjustedStartTime - diff + Rational(posStartAligned.toLong(), timeToPosMultiplier.num),
                    )
                    buf.position(posStartAligned)
                    // If receive buffer is in the middle then need offset to zero
                    params.data.createCopy(Rational(), buf.slice())
                } else {
                    // The whole buffer lies before the window, so it is dropped and its buffer is
                    // released below.
                    null
                }
            }
            // 3. add whole buffer
            timeToEncode + bufDuration < endTime -> {
                params.data.createCopy(timeToEncode - adjustedStartTime, buf)
            }
            // 4. cut end part of effect
            else -> {
                // The frame reaches the window end, so this worker is told to stop decoding
                // further frames.
                allWorkers.getValue(uuid).requestStop()
                val posLengthDiff = (timeToEncode + bufDuration - endTime) * timeToPosMultiplier
                val posLengthDiffInt = posLengthDiff.toInt()
                // Bytes past the window end, rounded down to a whole frame; if they cover the
                // whole buffer, nothing is kept.
                val posLengthDiffIntAligned = posLengthDiffInt - posLengthDiffInt % (sampleSize * outputFormat.channelCount)
                if (posLengthDiffIntAligned < buf.limit()) {
                    buf.limit(buf.limit() - posLengthDiffIntAligned)
                    params.data.createCopy(timeToEncode - adjustedStartTime, buf)
                } else {
                    null
                }
            }
        }

        // Kept data either goes through the track's formatter, whose ready output is then queued,
        // or straight onto the queue.
        if (data != null) {
            val formatter = audioFormatters[uuid]
            if (formatter != null) {
                formatter.addSamples(data)
                flushSamples(formatter, uuid)
            } else {
                queue.put(AudioFrameParams(uuid, data))
            }
        } else {
            params.data.release()
        }
    }

    private fun processSamples(samples: AudioSamplesHolder) {
        // Once a stop is requested, mixed samples are released instead of being delivered.
        if (!isStopRequested) {
            onNewData(samples)
        } else {
            samples.release()
        }
    }

    private fun flushSamples(formatter: TrackAudioFormatter, uuid: ParcelUuid) {
        for (holder in formatter.flush()) {
            queue.put(AudioFrameParams(uuid, holder))
        }
    }

    fun decode() {
        val threads = workerChunks.map { chunk ->
            thread {
                // A worker leaves its chunk once decode returns something other than PAUSED and
                // its formatter, if any, reports finished; pending formatter output is queued on
                // each pass.
                while (chunk.isNotEmpty()) {
                    chunk.removeAll { worker ->
                        val formatter = audioFormatters[worker.uuid]
                        formatter?.run { flushSamples(formatter, worker.uuid) }
                        val isFormatterFinished = formatter?.isFinished ?: true
                        worker.decode() != MediaDecoder.PlayResult.PAUSED && isFormatterFinished
                    }
                }
            }
        }
        // Polls without blocking and exits only after an empty poll when no decode thread is
        // alive, or when none were started.
        while (true) {
            val data = queue.poll()
            if (data != null) {
                mixer.addSamples(data.uuid, data.data)
            } else if (threads.isEmpty() || threads.all { !it.isAlive }) {
                break
            }
        }
        // A normal finish flushes the mixer's remaining samples to onNewData; a stopped run
        // discards them.
        if (!isStopRequested) {
            mixer.flush()
        } else {
            mixer.releaseSamples()
        }
        allWorkers.values.forEach { worker -> worker.release() }
        audioFormatters.values.forEach { formatter -> formatter.release() }
    }

    fun requestStop() {
        isStopRequested = true
        // Stops every worker so that the decode threads can finish their loops.
        allWorkers.forEach { worker -> worker.value.requestStop() }
    }

    companion object {

        private const val MIN_THREADS_COUNT = 2
    }

}
