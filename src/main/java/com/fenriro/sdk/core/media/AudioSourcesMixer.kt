/*
 * Mixes audio from several sources placed on a timeline into output slices of at most
 * MAX_BUFFER_SIZE bytes, which it hands to onNewData. Each source has its own queue of incoming
 * holders, and every addSamples call triggers flush. flush calls processAudio repeatedly until it
 * can produce no more slices, fills any gap between sources with silence, and then flushes again.
 * _currentTimestampSec is advanced by the mixing and silence paths and decides which sources count
 * as active. Output buffers are borrowed from bufferProvider and go back to it once every
 * reference to a SamplesResult is released.
 */
package com.fenriro.sdk.core.media

import android.os.ParcelUuid
import com.fenriro.sdk.core.data.AudioSamplesMixer
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.ext.max
import com.fenriro.sdk.core.ext.min
import java.nio.ByteBuffer
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class AudioSourcesMixer(
    sources: List<Source>,
    private val bufferProvider: MediaBufferProvider = DefaultMediaBufferProvider(5),
    private val onNewData: (AudioSamplesHolder) -> Unit,
) {
    /**
     * If two sources share a uuid, the later one wins in both maps, so they share a single queue.
     */
    private val audioSources = sources.associateBy { it.uuid }

    private val audioDataHolder: Map<ParcelUuid, LinkedList<AudioSamplesHolder>> =
        sources.associate { it.uuid to LinkedList<AudioSamplesHolder>() }

    // Mixing is skipped when there is exactly one source at full volume
    private val shouldSkipProcessing = sources.singleOrNull()?.volume == 1.0f

    val currentTimestampSec: Rational
        get() = _currentTimestampSec
    private var _currentTimestampSec = Rational()
    /**
     * Bytes per frame. For example, 2 bytes per sample and 2 channels give 4, and every buffer
     * size below is rounded down to a multiple of this value.
     */
    private val sampleSize: Int = RecordingParams.getAudioFormatBytes() * RecordingParams.getChannelCount()
    val isWaitingForBuffer: Boolean
        get() = _isWaitingForBuffer
    private var _isWaitingForBuffer = false

    constructor(
        sources: List<Source>,
        onNewData: (AudioSamplesHolder) -> Unit
    ) : this(
        sources = sources,
        bufferProvider = DefaultMediaBufferProvider(5),
        onNewData = onNewData,
    )


    /**
     * Divides bytes by bytes per second. At 44100 Hz with sampleSize 4, that is 176400 bytes per
     * second, so 32000 bytes comes to about 0.181 s.
     */
    private fun audioBufferPosition2Time(posBytes: Int): Rational {
        return Rational(
            posBytes.toLong(),
            RecordingParams.getAudioSampleRate().toLong() * sampleSize
        )
    }

    /**
     * This is the inverse of audioBufferPosition2Time and returns a Rational, so callers truncate
     * the result with toInt.
     */
    private fun audioTime2BufferPosition(timeSec: Rational): Rational {
        return (timeSec * Rational(RecordingParams.getAudioSampleRate().toLong() * sampleSize))
    }

    /**
     * The loop stops when processAudio returns null: no buffer is available, no data is queued,
     * the active sources are not ready, or the slice would be smaller than one frame.
     */
    private fun flushInternal() {
        while (true) {
            val buffer = processAudio() ?: break
            onNewData(buffer)
        }
    }

    /**
     * If the last queued holder is an EOF signal, its timestamp (relative to the source start)
     * replaces the declared duration, so a source that ends early frees its part of the timeline.
     */
    private fun getAdjustedDuration(source: Source): Rational {
        return audioDataHolder[source.uuid]?.lastOrNull()?.takeIf(this::isEofSignal)?.timestampSec
            ?: source.durationSec
    }

    // EOF signal is a zero length audio data buffer
    private fun isEofSignal(holder: AudioSamplesHolder) = holder.buffer.capacity() == 0

    /**
     * Builds one output slice from the head data of every queue, or returns null. It sets
     * _isWaitingForBuffer whenever the provider has no buffer to give.
     */
    private fun processAudio(): AudioSamplesHolder? {
        if (!bufferProvider.isAvailable()) {
            _isWaitingForBuffer = true
            return null
        } else {
            _isWaitingForBuffer = false
        }

        if (audioDataHolder.values.all { it.isEmpty() }) {
            return null
        }

        if (!shouldProcessAudio()) {
            return null
        }

        // Pass-through path: the first queued holder is popped and re-stamped with the source
        // start, without mixing. _currentTimestampSec is not changed on this path.
        if (shouldSkipProcessing) {
            val (sourceIdx, holder) = audioDataHolder.entries.first().let {
                it.key to it.value.pop()
            }

            val audioSource = audioSources.getValue(sourceIdx)
            val sourceStartSec = audioSource.startSec

            return holder.createCopy(holder.timestampSec + sourceStartSec)
        }

        // get shortest audio buffer to mix with others
        var sliceStartSec = Rational(Long.MAX_VALUE)
        // The start is the earliest unread position among non-EOF queue heads. The end is the
        // earliest end of each source's last non-EOF data. For example, with A holding 0–0.1 s and
        // B holding 0.05–0.2 s, the slice covers 0–0.1 s.
        var sliceEndSec = Rational(Long.MAX_VALUE)

        audioDataHolder.forEach { (sourceIdx, dataList) ->
            if (dataList.isNotEmpty() && !isEofSignal(dataList.first())) {
                val dataHolder = dataList.first()
                val audioSource = audioSources.getValue(sourceIdx)
                val sourceStartSec = audioSource.startSec

                sliceStartSec = min(
                    dataHolder.timestampSec + sourceStartSec +
                            audioBufferPosition2Time(dataHolder.buffer.position()),
                    sliceStartSec
                )

                sliceEndSec = min(
                    dataList.last { !isEofSignal(it) }.let {
                        it.timestampSec + sourceStartSec +
                                audioBufferPosition2Time(it.buffer.limit())
                    },
                    sliceEndSec
                )
            }
        }

        // No source had usable data, so both bounds are still at their sentinel values.
        if (sliceStartSec.num == Long.MAX_VALUE) {
            return null
        }

        val maxSourcesTimestamp = min(
            // Max possible buffer
            sliceStartSec + audioBufferPosition2Time(MAX_BUFFER_SIZE),
            // Actual buffer
            sliceEndSec
        )

        val maxSourcesBufferPos =
            audioTime2BufferPosition(maxSourcesTimestamp - sliceStartSec).toInt()

        // Rounds down to whole frames. For example, 1001 bytes with sampleSize 4 gives 1000.
        val mixingBufferLimit = (maxSourcesBufferPos - (maxSourcesBufferPos % sampleSize))
        if (mixingBufferLimit <= 0) {
            return null
        }

        // The buffer is limited to exactly the slice length and rewound, and erase runs before any
        // source is mixed in.
        val (bufIdx, mixingBuffer) = bufferProvider.provide(mixingBufferLimit)
        mixingBuffer.limit(mixingBufferLimit)
        mixingBuffer.rewind()

        AudioSamplesMixer.erase(mixingBuffer)

        audioDataHolder.forEach { (key, dataList) ->
            val dataHolder = dataList.firstOrNull() ?: return@forEach

            val audioSource = audioSources.getValue(key)
            val sourceStartSec = audioSource.startSec
            val bufferTimestamp = dataHolder.timestampSec + sourceStartSec +
                    audioBufferPosition2Time(dataHolder.buffer.position())
            // A head that starts after the slice end stays queued for a later slice.
            val offset = bufferTimestamp <= maxSourcesTimestamp

            if (offset) {
                val bufferPos =
                    audioTime2BufferPosition(bufferTimestamp - sliceStartSec).toInt()

                // Each source is written at its own offset from the slice start, rounded down to a
                // frame, so a source that starts later lands mid-buffer.
                mixingBuffer.position(maxOf(bufferPos - bufferPos % sampleSize, 0))

                val dataIterator = dataList.iterator()

                // Holders whose buffers have no bytes left are released and removed. A partly
                // consumed holder stays queued with its position advanced, and the next slice
                // start reads that position.
                while (dataIterator.hasNext()) {
                    val addedBuffer = dataIterator.next()

                    if (isEofSignal(addedBuffer)) {
                        continue
                    }

                    AudioSamplesMixer.mixSamples(
                        addBuffer = addedBuffer.buffer,
                        bufferToMix = mixingBuffer,
                        volume = (audioSources.getValue(key).volume * MAX_VOLUME).roundToInt()
                    )

                    if (!addedBuffer.buffer.hasRemaining()) {
                        addedBuffer.release()
                        dataIterator.remove()
                    }
                }
            }
        }

        mixingBuffer.rewind()
        // The clock moves to the end of this slice, which shouldProcessAudio and
        // sendEmptySamplesIfNeeded then use.
        _currentTimestampSec =
            sliceStartSec + audioBufferPosition2Time(mixingBuffer.limit())

        return SamplesResult(
            sliceStartSec,
            mixingBuffer,
            bufIdx
        )
    }

    /**
     * Splits the gap into silent buffers of at most MAX_BUFFER_SIZE bytes each. For example, 88200
     * bytes is sent as 32000, 32000 and 24200. If no buffer is available, it stops and sets the
     * waiting flag; the clock has advanced only for the slices actually sent, so a later flush can
     * retry.
     */
    private fun sendEmptySamples(fromSec: Rational, toSec: Rational) {
        _isWaitingForBuffer = false

        var samplesToSend = audioTime2BufferPosition(toSec - fromSec).toInt()

        while (samplesToSend != 0) {
            if (!bufferProvider.isAvailable()) {
                _isWaitingForBuffer = true
                break
            }
            val sizeToSend = (minOf(MAX_BUFFER_SIZE, samplesToSend))
                .let { it - it % sampleSize }

            // Remainder smaller than one sample can't be sent
            if (sizeToSend <= 0) {
                break
            }

            val (bufIdx, mixingBuffer) = bufferProvider.provide(sizeToSend)

            mixingBuffer.rewind()
            AudioSamplesMixer.erase(mixingBuffer)

            val sliceDuration = audioBufferPosition2Time(sizeToSend)
            samplesToSend -= sizeToSend
            mixingBuffer.limit(sizeToSend)
            mixingBuffer.rewind()

            // Silence slices are stamped with the clock before advancing, so the timestamp marks
            // the slice start.
            val silenceStartSec = _currentTimestampSec
            _currentTimestampSec += sliceDuration

            val buffer = SamplesResult(silenceStartSec, mixingBuffer, bufIdx)
            onNewData(buffer)
        }
    }

    /**
     * Returns true when no source is active at the clock and a later source start leaves a gap, in
     * which case sendEmptySamples has been run.
     */
    private fun sendEmptySamplesIfNeeded(): Boolean {
        val hasSources = audioSources.values.any { source ->
            val adjustedDurationSec = getAdjustedDuration(source)
            _currentTimestampSec >= source.startSec &&
                    (adjustedDurationSec == UNSPECIFIED_DURATION ||
                            _currentTimestampSec < (source.startSec + adjustedDurationSec))
        }

        if (hasSources) {
            return false
        }

        // fromSec becomes the latest source end at or before the clock, and toSec the nearest
        // source start after it. For example, with A ending at 2 s, B starting at 5 s and the
        // clock at 2 s, silence covers 2–5 s.
        var fromSec = _currentTimestampSec
        var toSec = Rational(Long.MAX_VALUE)

        audioSources.values.forEach { source ->
            val sourceEndSec = source.startSec + getAdjustedDuration(source)

            if (sourceEndSec <= _currentTimestampSec) {
                fromSec = max(fromSec, sourceEndSec)
            }

            if (source.startSec > _currentTimestampSec) {
                toSec = min(toSec, source.startSec)
            }
        }

        // If no source starts later, the timeline has ended and no silence is sent.
        if (toSec.num != Long.MAX_VALUE && fromSec < toSec) {
            sendEmptySamples(fromSec, toSec)
            return true
        }

        return false
    }

    /**
     * Skip mixing
     *  if we haven't received samples from other tracks in timeline
     *  or no tracks began
     *
     * @return should we continue pre-processing
     */
    private fun shouldProcessAudio(): Boolean {
        // Keeps only the sources active at the clock. A source with a declared duration is dropped
        // once it has ended or when its queue holds only an EOF signal.
        val processedAudioDataHolders = audioDataHolder.entries
            .filter { (key, dataList) ->
                val source = audioSources.getValue(key)
                if (source.startSec > _currentTimestampSec) {
                    return@filter false
                }

                if (source.durationSec != UNSPECIFIED_DURATION) {
                    if (source.startSec + getAdjustedDuration(source) <= _currentTimestampSec) {
                        return@filter false
                    }

                    val eofSignal = dataList.singleOrNull()
                    if (eofSignal != null && isEofSignal(eofSignal)) {
                        return@filter false
                    }
                }

                return@filter true
            }

        // Every active source must have real data queued, so mixing waits for the slowest one.
        val areAllTracksPreparedForProcessing =
            processedAudioDataHolders.isNotEmpty() &&
                    processedAudioDataHolders.all { it.value.any { !isEofSignal(it) } }
        return areAllTracksPreparedForProcessing
    }

    //
    // public methods
    //

    fun resetPositionTo(positionSec: Rational) {
        // Only the clock moves; queued data stays untouched.
        _currentTimestampSec = positionSec
    }

    fun addSamples(uuid: ParcelUuid, buffer: ByteBuffer, timestampSec: Rational) {
        addSamples(uuid, SimpleAudioSamplesHolder(timestampSec, buffer))
    }

    fun addSamples(uuid: ParcelUuid, data: AudioSamplesHolder) {
        // getValue throws NoSuchElementException for a uuid that was not among the constructor's
        // sources.
        audioDataHolder.getValue(uuid).add(data)
        flush()
    }

    fun flush() {
        flushInternal()

        if (sendEmptySamplesIfNeeded()) {
            flushInternal()
        }
    }

    /**
     * Releases and clears every queue but leaves the clock unchanged.
     */
    fun releaseSamples() {
        audioDataHolder.forEach { (_, dataList) ->
            dataList.forEach { it.release() }
            dataList.clear()
        }
    }

    /**
     * startSec places the source on the mixer timeline. durationSec equal to UNSPECIFIED_DURATION
     * means the source has no declared end.
     */
    data class Source(
        val uuid: ParcelUuid,
        val startSec: Rational,
        val durationSec: Rational,
        val volume: Float
    ) {
        constructor(volume: Float) : this(
            uuid = ParcelUuid(UUID.randomUUID()),
            startSec = Rational(),
            durationSec = UNSPECIFIED_DURATION,
            volume = volume
        )

        constructor(uuid: ParcelUuid, volume: Float) : this(
            uuid = uuid,
            startSec = Rational(),
            durationSec = UNSPECIFIED_DURATION,
            volume = volume
        )

        constructor(uuid: ParcelUuid, startSec: Rational, volume: Float) : this(
            uuid = uuid,
            startSec = startSec,
            durationSec = UNSPECIFIED_DURATION,
            volume = volume
        )
    }


    /**
     * A mixed slice whose buffer returns to bufferProvider under dataIndex once refCount reaches
     * zero. It starts with one reference, which the receiver of onNewData holds.
     */
    inner class SamplesResult(
        override val timestampSec: Rational,
        override val buffer: ByteBuffer,
        private val dataIndex: Int,
        private val refCount: AtomicInteger = AtomicInteger(1)
    ) : AudioSamplesHolder {
        /**
         * Each new reference adds one count, which needs a matching release.
         */
        override fun createNewReference(): AudioSamplesHolder {
            refCount.incrementAndGet()
            return super.createNewReference()
        }

        override fun release() {
            if (refCount.decrementAndGet() == 0) {
                bufferProvider.release(dataIndex)
            }
        }

        /**
         * A copy shares dataIndex and refCount without incrementing them, so the original and the
         * copy together hold one reference.
         */
        override fun createCopy(timestampSec: Rational, buffer: ByteBuffer) =
            SamplesResult(timestampSec, buffer, dataIndex, refCount)
    }

    companion object {
        const val TAG = "AudioPreProcessor"

        /**
         * Size in bytes, not frames, so it is used directly as a buffer position.
         */
        const val MAX_BUFFER_SIZE = 32000
        private val UNSPECIFIED_DURATION = Rational(-1, 1)
        private const val MAX_VOLUME = 256
    }

}
