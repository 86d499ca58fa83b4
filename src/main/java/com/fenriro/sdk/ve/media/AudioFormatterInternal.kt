/*
 * Cuts a stream of audio sample buffers into time ranges, sends each range through its own
 * SingleAudioFormatter, and passes audio outside every range through unchanged. addSamples only
 * queues input in initialSamples and builds the formatters on its first call. flush drains that
 * queue through flushInternal, which splits buffers at range edges and adds FormatterEofHolder
 * markers at range ends. Formatter output arrives through onFormatterNewData in formattedSamples,
 * which flush returns with timestamps rewritten back to back. A step that cannot proceed, for
 * example when the shared queue has no free buffer, puts its input back at the head of
 * initialSamples so the next flush resumes there.
 */
package com.fenriro.sdk.ve.media

import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.core.media.RecordingParams
import com.fenriro.sdk.core.media.SimpleAudioSamplesHolder
import com.fenriro.sdk.ve.processing.AudioFrameParams
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedList
import java.util.UUID

internal class AudioFormatterInternal(private val info: List<FormatterInfo>) :
    TrackAudioFormatter {

    /**
     * Bytes per frame across all channels; split points are rounded down to a multiple of this.
     */
    private val sampleSize =
        RecordingParams.getChannelCount() * RecordingParams.getAudioFormatBytes()
    /**
     * Bytes of audio per second; with, say, 48000 Hz, 2 channels and 2 bytes, sampleSize is 4 and
     * this is 192000.
     */
    private val posMultiplier = RecordingParams.getAudioSampleRate().toLong() * sampleSize

    /**
     * Converts a byte count to seconds, e.g. 1920 bytes / 192000 = 1/100 s.
     */
    private fun Int.audioPosToSec() = Rational(this.toLong(), posMultiplier)

    /**
     * Copies the bytes from position to limit into a new direct buffer, advancing this buffer's
     * position to its limit; the copy starts at 0.
     */
    private fun ByteBuffer.copy(): ByteBuffer {
        val buffer = ByteBuffer.allocateDirect(remaining()).order(ByteOrder.nativeOrder())
        buffer.put(this)
        buffer.rewind()
        return buffer
    }

    /**
     * Ranges ending at or before the first input timestamp get no formatter. Each formatter gets a
     * new random id, uses the shared queue and reports output to onFormatterNewData.
     */
    private fun createFormatters(fromPts: Rational): MutableList<FormatterData> {
        return info.filter { it.endSec > fromPts }.map {
            val uuid = ParcelUuid(UUID.randomUUID())
            val formatter = SingleAudioFormatter(
                uuid = uuid,
                filterGraph = it.filterGraph,
                bufferQueue = queue,
                frameListener = ::onFormatterNewData
            )
            FormatterData(it.startSec, it.endSec, formatter)
        }.toMutableList()
    }

    private val initialSamples = LinkedList<AudioSamplesHolder>()
    private val formattedSamples = LinkedList<AudioSamplesHolder>()

    private fun onFormatterNewData(data: AudioFrameParams) {
        formattedSamples.add(data.data)
    }

    private var formatters = mutableListOf<FormatterData>()

    private val formattersToRelease = mutableListOf<SingleAudioFormatter>()

    /**
     * Returns true only when no formatter whose range ends at or before data's timestamp is left.
     * An end marker is fed to the first such formatter; other data makes it flush, which can
     * finish and remove it. Otherwise data goes back to the head of initialSamples and false stops
     * the drain.
     */
    private fun flushPreviousFormatter(data: AudioSamplesHolder): Boolean {
        val prev = formatters.firstOrNull { it.endSec <= data.timestampSec } ?: return true
        val success = if (data is FormatterEofHolder) {
            addSamples(prev, data)
        } else {
            flush(prev) != SingleAudioFormatter.ConvertResult.RETRY_LATER
        }

        return if (!success || formatters.any { it.endSec <= data.timestampSec }) {
            // A marker that addSamples could not add has already been requeued there.
            if (success || data !is FormatterEofHolder) {
                initialSamples.addFirst(data)
            }
            false
        } else {
            true
        }
    }

    /**
     * Both ends are inclusive, so a timestamp on a shared boundary matches the first range in list
     * order.
     */
    private fun getCurrentFormatter(timestamp: Rational): FormatterData? {
        return formatters.firstOrNull {
            it.startSec <= timestamp && it.endSec >= timestamp
        }
    }

    private fun flushInternal(data: AudioSamplesHolder): Boolean {
        val buffer = data.buffer
        val timestamp = data.timestampSec
        val duration = buffer.remaining().audioPosToSec()

        if (!flushPreviousFormatter(data)) return false

        // With no range covering the start, a range that starts inside this buffer's span is used,
        // so the buffer is split at that start.
        val currentFormatter = getCurrentFormatter(timestamp)
            ?: formatters.firstOrNull { it.startSec > timestamp && it.startSec < timestamp + duration }

        if (currentFormatter == null) {
            formattedSamples.add(data)
            return true
        }

        // Without a free queue buffer nothing can be formatted, so data waits at the head of
        // initialSamples.
        if (queue.availableBuffers == 0) {
            initialSamples.addFirst(data)
            return false
        }

        val success: Boolean

        if (buffer.capacity() == 0) {
            success = addSamples(currentFormatter, data)
            if (success && data !is FormatterEofHolder) {
                initialSamples.addFirst(data)
            }
        } else if (timestamp < currentFormatter.startSec) {
            // Byte offset of the range start, rounded down to a whole frame; e.g. 1/1000 s at
            // 192000 bytes/s gives 192, and a raw 194 would become 192 with sampleSize 4.
            var pos = (currentFormatter.startSec - timestamp).times(Rational(posMultiplier)).toInt()
            pos -= pos % sampleSize
            // The bytes from pos on are copied out for the formatter; the original buffer is then
            // narrowed to the head before the range, which is emitted unchanged.
            buffer.position(pos)
            val timestamp1 = timestamp + Rational(pos.toLong(), posMultiplier)
            val holder = SimpleAudioSamplesHolder(timestamp1, buffer.copy())
            buffer.position(0)
            buffer.limit(pos)
            formattedSamples.add(data)
            success = addSamples(currentFormatter, holder)
        } else if (timestamp + duration >= currentFormatter.endSec) {
            // Bytes past the range end, rounded down to a frame, so the head kept for this
            // formatter can run slightly past endSec.
            var limit = (timestamp + duration - currentFormatter.endSec).times(Rational(posMultiplier))
                .toInt()
            limit -= limit % sampleSize
            val limit1 = buffer.limit()
            val limit2 = buffer.limit() - limit
            buffer.limit(limit2)
            val buffer1 = buffer.copy()
            val buffer2 = SimpleAudioSamplesHolder(timestamp, buffer1)
            // Marker stamped at the end of the head, telling the formatter its range is done.
            val holder =
                FormatterEofHolder(timestamp + buffer1.remaining().audioPosToSec())
            buffer.limit(limit1)
            buffer.position(limit2)

            // The tail past endSec is requeued first, restamped at endSec, so it comes after the
            // head and marker.
            if (limit > 0) {
                initialSamples.addFirst(
                    data.createCopy(currentFormatter.endSec, buffer.slice())
                )
            }
            success = if (addSamples(currentFormatter, buffer2)) {
                addSamples(currentFormatter, holder)
            } else {
                // A failed addSamples already put the head at index 0, so the marker goes right
                // after it and ahead of the tail.
                initialSamples.add(1, holder)
                false
            }
        } else {
            success = addSamples(currentFormatter, data)
            if (success) {
                data.release()
            }
        }
        return success
    }

    private fun isSuccess(result: SingleAudioFormatter.ConvertResult) =
        result == SingleAudioFormatter.ConvertResult.SUCCESS

    private fun isFinished(result: SingleAudioFormatter.ConvertResult) =
        result == SingleAudioFormatter.ConvertResult.FAILED
                || result == SingleAudioFormatter.ConvertResult.FINISHED

    /**
     * Returns true when samples were accepted or the formatter has finished, in which case they
     * are dropped. On rejection it flushes once to make room and retries; if that fails too,
     * samples return to the head of initialSamples.
     */
    private fun addSamples(
        formatterData: FormatterData,
        samples: AudioSamplesHolder
    ): Boolean {
        if (isSuccess(formatterData.formatter.addSamples(samples))) {
            flush(formatterData)
            return true
        } else {
            val result = flush(formatterData)
            if (isFinished(result)) return true
            return if (isSuccess(result) && isSuccess(formatterData.formatter.addSamples(samples))) {
                flush(formatterData)
                true
            } else {
                initialSamples.addFirst(samples)
                false
            }
        }
    }

    /**
     * Gives RETRY_LATER without touching the formatter when the shared queue has no free buffer. A
     * FAILED or FINISHED formatter leaves formatters and waits in formattersToRelease.
     */
    private fun flush(formatterData: FormatterData): SingleAudioFormatter.ConvertResult {
        if (queue.availableBuffers == 0) {
            return SingleAudioFormatter.ConvertResult.RETRY_LATER
        }

        return with(formatterData.formatter.flush()) {
            if (isFinished(this)) {
                formattersToRelease.add(formatterData.formatter)
                formatters.remove(formatterData)
            }
            this
        }
    }

    override val queue = BufferQueue()

    override var isFinished = false

    /**
     * The first timestamp after construction or reset decides which ranges get formatters.
     */
    override fun addSamples(data: AudioSamplesHolder) {
        initialSamples.add(data)
        if (!isInitialized) {
            isInitialized = true
            formatters = createFormatters(data.timestampSec)
        }
    }

    private var isInitialized = false

    private var currentTimestamp: Rational? = null

    override fun flush(): List<AudioSamplesHolder> {
        while (initialSamples.isNotEmpty()) {
            if (!flushInternal(initialSamples.removeFirst())) break
        }
        val samples = formattedSamples.toList()
        formattedSamples.clear()

        // The output clock starts at the first emitted timestamp unless reset supplied one; with
        // neither, nothing is returned.
        if (currentTimestamp == null) {
            currentTimestamp = samples.firstOrNull()?.timestampSec ?: return emptyList()
        }

        // Markers are dropped and each sample is restamped to follow the previous one: from 2 s,
        // buffers of 1920 and 3840 bytes at 192000 bytes/s get 2 s and 2.01 s, leaving the clock
        // at 2.03 s.
        return samples.filter { it !is FormatterEofHolder }.map { formattedSamples ->
            val ts = requireNotNull(currentTimestamp)
            // Set per sample, so the last one decides; an empty buffer signals the end.
            isFinished = formattedSamples.buffer.capacity() == 0
            formattedSamples.buffer.rewind()
            val data = formattedSamples.createCopy(ts)
            currentTimestamp = ts + formattedSamples.buffer.remaining().audioPosToSec()
            data
        }
    }

    override fun release() {
        initialSamples.forEach { it.release() }
        initialSamples.clear()
        formattedSamples.forEach { it.release() }
        formattedSamples.clear()
        formatters.forEach { it.formatter.clear() }
        formatters.clear()
        formattersToRelease.forEach { it.clear() }
        formattersToRelease.clear()
    }

    /**
     * Clearing isInitialized makes the next addSamples build new formatters from its timestamp.
     */
    override fun reset(currentTimestamp: Rational?) {
        this.currentTimestamp = currentTimestamp
        isFinished = false
        isInitialized = false
        release()
    }
}
