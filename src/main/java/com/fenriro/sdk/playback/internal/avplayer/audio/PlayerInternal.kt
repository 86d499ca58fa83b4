/*
 * Runs an event-loop thread that decodes several audio sources, trims each decoded frame to the
 * sought play window, optionally passes it through a per-track formatter, and feeds the result to
 * a mixer whose output goes to the callback. The public methods only enqueue events, after first
 * dropping stale queued events of the kinds they supersede, and run() handles those events one at
 * a time. Decoding runs on a two-thread pool, where each SingleWorkerTask cycles over its share of
 * decode workers. Decoded frames reach processNewFrame on those pool threads and come back to the
 * loop as OnFrameReceived events, so samples are added to the mixer only on the loop thread. Every
 * rebuild cancels and awaits the running tasks before it touches workers, params or formatters,
 * and only then resubmits them.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import android.content.Context
import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSourcesMixer
import com.fenriro.sdk.core.media.DefaultMediaBufferProvider
import com.fenriro.sdk.core.media.SimpleAudioSamplesHolder
import com.fenriro.sdk.playback.internal.utils.PrioritizedThreadFactory
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.ext.TimeUtils
import com.fenriro.sdk.ve.ext.getNormalPosition
import com.fenriro.sdk.ve.ext.getSpeedPosition
import com.fenriro.sdk.ve.media.AudioDecodeWorkDecodersProvider
import com.fenriro.sdk.ve.media.AudioDecoder
import com.fenriro.sdk.ve.media.BufferQueue
import com.fenriro.sdk.ve.media.TrackAudioFormatter
import com.fenriro.sdk.ve.media.getFormatters
import com.fenriro.sdk.ve.processing.AudioDecodeWorker
import com.fenriro.sdk.ve.processing.AudioFrameParams
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.reflect.KClass

/**
 * The class is a Thread, so start() must be called for any queued event to be handled; run() exits
 * only after a Release event.
 */
internal class PlayerInternal(
    private val context: Context,
    private val callback: PlayerCallback
) : Thread("AVPlayerMusicThread") {
    private companion object {
        private const val WORKER_THREAD_NAME = "PlayerInternalWorker_thread_"
        private const val THREADS_COUNT = 2
    }

    /**
     * Shared by caller threads, pool threads and the loop thread; it is unbounded, so put() never
     * blocks a decode thread.
     */
    private val queue = LinkedBlockingQueue<PlayerEvent>()
    /**
     * One pool shared by every mixer that recalculateAudioParams creates, so it outlives each
     * mixer.
     */
    private val mixerBufferProvider = DefaultMediaBufferProvider(15)
    private val outputFormat = AudioDecoder.Format.DEFAULT
    private val sampleSize = TimeUtils.getBytesPerSample(outputFormat.format)
    /**
     * Bytes per second of output audio (sample rate × channels × bytes per sample). For example,
     * 44100 Hz stereo with 2-byte samples gives 176400. Seconds times this gives a byte offset,
     * and Rational(bytes, num) turns bytes back into seconds.
     */
    private val timeToPosMultiplier = Rational(outputFormat.sampleRate.toLong() * outputFormat.channelCount * sampleSize)
    /**
     * Starts with END_SOURCE, which gets params and a mixer source but never a decode worker,
     * because allWorkers is built from the given musics only.
     */
    private var audios: List<AVPlayerMusic.AudioSource> = emptyList()
    /**
     * Concurrent because processNewFrame rewrites entries on pool threads while handleSeekTo
     * writes them on the loop thread.
     */
    private val audioParams = ConcurrentHashMap<ParcelUuid, SingleAudioParams>()
    private val workerIdGenerator = AtomicInteger()
    /**
     * Ordered by timeline start. createWorkTasks splits these indices among the tasks.
     */
    private var allWorkers: List<AudioDecodeWorker> = emptyList()
    private val workerThreads = Executors.newFixedThreadPool(
        THREADS_COUNT,
        PrioritizedThreadFactory(10)
    )
    private var currentWorkTasks = emptyList<SingleWorkerTask>()
    /**
     * Futures from the last submit, which finishCurrentWork blocks on.
     */
    private var currentWorkFutures: List<Future<*>> = emptyList()
    /**
     * Kept in normal, non-sped time. It is the fallback when the callback has no played timestamp.
     */
    private var lastSeekPosition: Rational = Rational()
    private var speedEffects: Iterable<SpeedTimedEffect> = emptyList()
    /**
     * Sources with no entry here send their frames straight to the queue.
     */
    private var audioFormatters: Map<ParcelUuid, TrackAudioFormatter> = emptyMap()
    private var mixer: AudioSourcesMixer? = null

    /**
     * Drains the whole queue and puts the kept events back in their original order. A dropped
     * frame frees its data, and a dropped SeekTo counts its latch down so the thread awaiting it
     * is not left blocked.
     */
    private fun clearPreviousEvents(vararg typesToRemove: KClass<out PlayerEvent>) {
        val prevEvents = mutableListOf<PlayerEvent>().also(queue::drainTo)
        for (event in prevEvents) {
            if (event::class in typesToRemove) {
                when (event) {
                    is PlayerEvent.OnFrameReceived -> {
                        event.frame.data.release()
                    }
                    is PlayerEvent.SeekTo -> {
                        event.latch.countDown()
                    }
                    else -> {}
                }
            } else {
                queue.put(event)
            }
        }
    }

    /**
     * Every frame this worker decodes is delivered to processNewFrame on the pool thread that
     * called decode().
     */
    private fun createDecoder(source: AVPlayerMusic.AudioSource): AudioDecodeWorker {
        return AudioDecodeWorker(
            context,
            source.uuid,
            source.playUri,
            outputFormat,
            AudioDecodeWorkDecodersProvider.DEFAULT,
            ::processNewFrame
        )
    }

    /**
     * Deals workers out with a stride. With 5 workers there are 2 chunks, sizePerChunk 2 and
     * remaining 1, so chunk 0 gets indices 0, 2, 4 and chunk 1 gets 1, 3. With no workers there
     * are no tasks.
     */
    private fun createWorkTasks() {
        val chunksCount = THREADS_COUNT.coerceAtMost(allWorkers.size)
        currentWorkTasks = if (chunksCount > 0) {
            val sizePerChunk = allWorkers.size / chunksCount
            val remaining = allWorkers.size % chunksCount
            List(chunksCount) { chunkNumber ->
                val size = sizePerChunk + (if (remaining >= chunkNumber + 1) 1 else 0)
                List(size) { numberInChunk ->
                    val worker = allWorkers[numberInChunk * chunksCount + chunkNumber]
                    worker to audioFormatters[worker.uuid]
                }.let { chunk ->
                    SingleWorkerTask(workerIdGenerator.incrementAndGet(), chunk)
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * cancel wakes any waiting task, get() blocks until each run() has returned, and reset clears
     * the flag so handleSeekTo can submit the same tasks again. Calling it twice in a row is
     * harmless, because finished futures return at once.
     */
    private fun finishCurrentWork() {
        currentWorkTasks.forEach(SingleWorkerTask::cancel)
        currentWorkFutures.forEach(Future<*>::get)
        currentWorkTasks.forEach(SingleWorkerTask::reset)
    }

    /**
     * Blocks the loop thread until the callback counts the latch down, so the callback must always
     * do so.
     */
    private fun flushPreviousSamples() {
        CountDownLatch(1).apply {
            callback.onPreviousFramesCleared(this)
            await()
        }
    }

    /**
     * Only drains a formatter that has free buffers, and turns each flushed buffer into a frame
     * event for the loop thread.
     */
    private fun flushSamples(
        formatter: TrackAudioFormatter,
        uuid: ParcelUuid
    ) {
        if (formatter.queue.availableBuffers > 0) {
            formatter.flush().forEach { data ->
                queue.put(PlayerEvent.OnFrameReceived(AudioFrameParams(uuid, data)))
            }
        }
    }

    /**
     * The callback reports a sped-timeline position, which is mapped back to normal time. A null
     * or -1 value falls back to lastSeekPosition, and then to zero if that is -1 too.
     */
    private fun getLastPlayedPositionSec(): Rational {
        return callback.provideLastPlayedTimestamp()
            ?.takeIf { it.num != -1L }
            ?.let { position ->
                speedEffects.getNormalPosition(position)
            } ?: lastSeekPosition.takeUnless { it.num == -1L } ?: Rational()
    }

    private fun handleNewFrame(params: AudioFrameParams) {
        mixer?.addSamples(params.uuid, params.data)
    }

    /**
     * Stops decoding before any events or samples are cleared, so no new frame can slip in during
     * teardown. Formatters are released before recalculateAudioParams replaces them.
     */
    private fun handlePrepare(musics: List<AVPlayerMusic.AudioSource>) {
        audios = listOf(AVPlayerMusic.AudioSource.END_SOURCE) + musics

        // Read before teardown, so playback resumes where it was.
        val currentPlaybackPositionSec = getLastPlayedPositionSec()
        finishCurrentWork()
        clearPreviousEvents(PlayerEvent.OnFrameReceived::class, PlayerEvent.Flush::class)
        mixer?.releaseSamples()
        flushPreviousSamples()
        audioFormatters.forEach {
            it.value.release()
        }
        recalculateAudioParams()

        val newWorkers = audios.associateBy {
            it.uuid
        }
        val reLoadedWorkers = mutableListOf<AudioDecodeWorker>()
        val reUsedWorkers = mutableListOf<AudioDecodeWorker>()

        // A worker is reused only if its uuid still maps to the same playUri. Workers whose source
        // was removed or changed are stopped and released.
        allWorkers.forEach {
            if (it.sourceUri != newWorkers[it.uuid]?.playUri) {
                reLoadedWorkers += it
            } else {
                reUsedWorkers += it
            }
        }
        reLoadedWorkers.forEach {
            it.requestStop()
            it.release()
        }
        // Reused workers are matched by uuid, and every other music gets a new decoder, in
        // timeline-start order.
        allWorkers = musics.sortedBy(AVPlayerMusic.AudioSource::startOnTimelineMs).map { music ->
            reUsedWorkers.firstOrNull {
                it.uuid == music.uuid
            } ?: createDecoder(music)
        }
        createWorkTasks()
        handleSeekTo(currentPlaybackPositionSec)
    }

    /**
     * Takes a normal-time position. Every worker needs an audioParams entry, or getValue throws;
     * this holds because params are built from every source in audios.
     */
    private fun handleSeekTo(position: Rational) {
        this.lastSeekPosition = position
        val timelinePosition = speedEffects.getSpeedPosition(position)
        mixer?.resetPositionTo(timelinePosition)

        for (worker in allWorkers) {
            val params = audioParams.getValue(worker.uuid)
            var positionToSeekSec: Rational? = params.sourceStartSec
            // Before a source's timeline start, its decoder is placed at the source start, so
            // samples are ready when the timeline reaches it.
            if (timelinePosition >= params.timelineStartSec) {
                // Past the timeline end there is nothing left to play, so the worker is marked
                // finished.
                positionToSeekSec = if (timelinePosition > params.timelineEndSec) {
                    null
                } else {
                    // Speed-affected sources measure the offset in normal time from their unsped
                    // start, while others measure it on the sped timeline. For example, a source
                    // without speed that has timelineStart 10s and sourceStart 2s is sought to 5s
                    // at timeline 13s.
                    if (params.isSpeedAffected) {
                        position.minus(params.timelineNormalStartSec).plus(params.sourceStartSec)
                    } else {
                        timelinePosition.minus(params.timelineStartSec).plus(params.sourceStartSec)
                    }
                }
            }
            if (positionToSeekSec != null) {
                // Storing the sought source position as the play start makes processNewFrame skip
                // samples decoded before it, while timestamps stay relative to the source start.
                audioParams[worker.uuid] = params.copy(playStartSec = positionToSeekSec)
                worker.seekTo(positionToSeekSec)
            } else {
                worker.markAsFinished()
            }
            // The offset inside the source's timeline window, or null when the position is outside
            // that window.
            audioFormatters[worker.uuid]?.reset(
                time = timelinePosition.takeIf { it >= params.timelineStartSec && it <= params.timelineEndSec }?.minus(
                    params.timelineStartSec
                )
            )
        }
        // Callers must have run finishCurrentWork first, so these tasks are cancelled, awaited and
        // reset before they are submitted again.
        currentWorkFutures = currentWorkTasks.map(workerThreads::submit)
        mixer?.flush()
    }

    /**
     * The position is read while the old speed effects still apply, and the seek maps it with the
     * new ones, so the same normal-time point is kept. Workers stay; only params, formatters,
     * mixer and tasks are rebuilt.
     */
    private fun handleSpeedEffects(effects: Iterable<SpeedTimedEffect>) {
        val currentPlaybackPositionSec = getLastPlayedPositionSec()
        finishCurrentWork()
        mixer?.releaseSamples()
        flushPreviousSamples()
        clearPreviousEvents(PlayerEvent.OnFrameReceived::class, PlayerEvent.Flush::class)
        audioFormatters.forEach {
            it.value.release()
        }
        speedEffects = effects.toList()
        recalculateAudioParams()
        createWorkTasks()
        handleSeekTo(currentPlaybackPositionSec)
    }

    /**
     * Runs on pool threads. Each frame falls into one of three cases: it starts before the play
     * start, it reaches the source end, or it lies wholly inside. Output timestamps are made
     * relative to sourceStartSec.
     */
    internal fun processNewFrame(frame: AudioFrameParams) {
        val uuid = frame.uuid
        val sampleTimestamp = frame.data.timestampSec
        val params = audioParams.getValue(uuid)
        val sourceStartSec = params.sourceStartSec
        val playStartSec = params.playStartSec
        val playEndSec = params.sourceEndSec

        val sampleBuffer = frame.data.buffer
        val sampleDuration = Rational(frame.data.buffer.limit().toLong(), timeToPosMultiplier.num)
        val formatter = audioFormatters[uuid]

        when {
            sampleTimestamp < playStartSec -> {
                // skip the samples that lie before the play start

                val offsetBeforePlayStartSec = playStartSec - sampleTimestamp
                // The gap in bytes, rounded down to whole frames of channels × sampleSize. For
                // example, a 0.01 s gap at 176400 bytes per second is 1764 bytes, which is already
                // a multiple of 4.
                val offsetBeforePlayStartPos = offsetBeforePlayStartSec.times(timeToPosMultiplier).toInt()
                val startPos = offsetBeforePlayStartPos - (offsetBeforePlayStartPos % (outputFormat.channelCount * sampleSize))
                // If the gap covers the whole buffer, no sample is kept and the frame is released.
                if (startPos < sampleBuffer.limit()) {
                    // This equals the frame timestamp plus the kept bytes' offset, the true start
                    // of the kept audio, which can be slightly before playStartSec because of
                    // rounding.
                    val updatedPlayStartSec = (playStartSec - offsetBeforePlayStartSec) + Rational(startPos.toLong(), timeToPosMultiplier.num)
                    // If rounding puts the kept start before the source start, the copy is stamped
                    // zero and that aligned start becomes the new play start.
                    val updatedSampleTimestampSec = if (sourceStartSec > updatedPlayStartSec) {
                        audioParams[uuid] = params.copy(playStartSec = updatedPlayStartSec)
                        Rational()
                    } else {
                        updatedPlayStartSec - sourceStartSec
                    }
                    // Moving the position and slicing makes the copy begin at the first kept byte.
                    sampleBuffer.position(startPos)
                    frame.data.createCopy(
                        timestampSec = updatedSampleTimestampSec,
                        buffer = sampleBuffer.slice()
                    ).let { audioSamplesHolderCopy ->
                        if (formatter != null) {
                            formatter.addSamples(audioSamplesHolderCopy)
                            flushSamples(formatter = formatter, uuid = uuid)
                        } else {
                            queue.put(PlayerEvent.OnFrameReceived(AudioFrameParams(uuid, audioSamplesHolderCopy)))
                        }
                    }
                } else {
                    frame.data.release()
                }
            }
            // The frame reaches the source end, so the bytes past it are cut. They are rounded
            // down to whole frames, so at most one frame past the end is kept.
            sampleTimestamp + sampleDuration >= playEndSec -> {
                val endPosSec = sampleTimestamp + sampleDuration - playEndSec
                val endPos = endPosSec.times(timeToPosMultiplier).toInt()
                val alignedEndPos = endPos - (endPos % (outputFormat.channelCount * sampleSize))
                // Throws if no worker has this uuid, so a frame must come from a worker in
                // allWorkers.
                allWorkers.first { it.uuid == uuid }.markAsFinished()
                if (alignedEndPos < sampleBuffer.limit()) {
                    // Shrinking the limit drops the trailing alignedEndPos bytes.
                    sampleBuffer.limit(sampleBuffer.limit() - alignedEndPos)
                    frame.data.createCopy(
                        sampleTimestamp - sourceStartSec, sampleBuffer
                    ).let { audioSamplesHolderCopy ->
                        if (formatter != null) {
                            formatter.addSamples(audioSamplesHolderCopy)
                            flushSamples(formatter = formatter, uuid = uuid)
                        } else {
                            queue.put(PlayerEvent.OnFrameReceived(AudioFrameParams(uuid, audioSamplesHolderCopy)))
                        }
                        // After the trimmed samples, an empty holder stamped at the end of the
                        // kept audio follows through the same path.
                        SimpleAudioSamplesHolder(
                            timestampSec = audioSamplesHolderCopy.timestampSec + Rational(
                                sampleBuffer.limit().toLong(), timeToPosMultiplier.num
                            ),
                            buffer = ByteBuffer.allocate(0)
                        ).let { empty ->
                            if (formatter != null) {
                                formatter.addSamples(empty)
                                flushSamples(formatter = formatter, uuid = uuid)
                            } else {
                                queue.put(PlayerEvent.OnFrameReceived(AudioFrameParams(uuid, empty)))
                            }
                        }
                    }
                } else {
                    frame.data.release()
                }
            }
            else -> {
                // Frames wholly inside the window pass through unchanged, except for the relative
                // timestamp.
                frame.data.createCopy(
                    timestampSec = sampleTimestamp - sourceStartSec,
                    buffer = sampleBuffer
                ).let { audioSamplesHolderCopy ->
                    if (formatter != null) {
                        formatter.addSamples(audioSamplesHolderCopy)
                        flushSamples(formatter = formatter, uuid = uuid)
                    } else {
                        queue.put(PlayerEvent.OnFrameReceived(AudioFrameParams(uuid, audioSamplesHolderCopy)))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds everything derived from audios and speedEffects. Milliseconds become seconds
     * through Rational(ms, 1000).
     */
    private fun recalculateAudioParams() {
        audioParams.clear()
        val speedAffected = mutableListOf<AVPlayerMusic.AudioSource>()
        val noSpeed = mutableListOf<AVPlayerMusic.AudioSource>()
        audios.forEach {
            if (it.isSpeedAffected) {
                speedAffected.add(it)
            } else {
                noSpeed.add(it)
            }
        }

        // For speed-affected sources, both the start and the length are mapped through the speed
        // effects, while the source window stays in unsped source time.
        speedAffected.sortedBy { it.startOnTimelineMs }.map { music ->
            val positionOnTimeline = speedEffects.getSpeedPosition(music.startOnTimelineMs)
            val durationOnTimeline = speedEffects.getSpeedPosition(
                music.startOnTimelineMs + music.effectDurationMs
            ) - speedEffects.getSpeedPosition(music.startOnTimelineMs)

            music.uuid to SingleAudioParams(
                sourceStartSec = Rational(music.startOnSourceMs, 1000),
                playStartSec = Rational(music.startOnSourceMs, 1000),
                sourceEndSec = Rational(music.startOnSourceMs + music.effectDurationMs, 1000),
                timelineNormalStartSec = Rational(music.startOnTimelineMs, 1000),
                timelineStartSec = Rational(positionOnTimeline, 1000),
                timelineEndSec = Rational(positionOnTimeline + durationOnTimeline, 1000),
                volume = music.volume,
                isSpeedAffected = true
            )
        }.let(audioParams::putAll)
        // For sources without speed, only the start is mapped. If getSpeedPosition(4000) returned
        // 2000 and effectDurationMs were 3000, the timeline window would be 2s to 5s.
        noSpeed.map { music ->
            val positionOnTimeline = speedEffects.getSpeedPosition(music.startOnTimelineMs)
            music.uuid to SingleAudioParams(
                sourceStartSec = Rational(music.startOnSourceMs, 1000),
                playStartSec = Rational(music.startOnSourceMs, 1000),
                sourceEndSec = Rational(music.startOnSourceMs + music.effectDurationMs, 1000),
                timelineNormalStartSec = Rational(positionOnTimeline, 1000),
                timelineStartSec = Rational(positionOnTimeline, 1000),
                timelineEndSec = Rational(positionOnTimeline + music.effectDurationMs, 1000),
                volume = music.volume,
                isSpeedAffected = false
            )
        }.let(audioParams::putAll)
        // A new mixer each time, covering every entry, END_SOURCE included. Callers release the
        // old mixer's samples first.
        mixer = AudioSourcesMixer(
            sources = audioParams.map { entry ->
                AudioSourcesMixer.Source(
                    uuid = entry.key,
                    startSec = entry.value.timelineStartSec,
                    durationSec = entry.value.timelineEndSec - entry.value.timelineStartSec,
                    volume = entry.value.volume
                )
            },
            bufferProvider = mixerBufferProvider,
            onNewData = callback::onNewFrame
        )
        audioFormatters = speedAffected.getFormatters(speedEffects) + noSpeed.getFormatters()
    }

    /**
     * Stops and awaits decoding before shutting down the pool, and frees formatters and workers
     * only after no task can still use them.
     */
    private fun releaseInternal() {
        allWorkers.forEach(AudioDecodeWorker::requestStop)
        finishCurrentWork()
        workerThreads.shutdown()
        mixer?.releaseSamples()
        callback.onReleased()
        audioFormatters.forEach {
            it.value.release()
        }
        allWorkers.forEach(AudioDecodeWorker::release)
    }

    /**
     * Frames, Flush events and any earlier Prepare still queued are dropped, so only the latest
     * source list is applied.
     */
    fun prepare(audios: List<AVPlayerMusic.AudioSource>) {
        clearPreviousEvents(
            PlayerEvent.OnFrameReceived::class,
            PlayerEvent.Prepare::class,
            PlayerEvent.Flush::class
        )
        queue.put(PlayerEvent.Prepare(audios))
    }

    /**
     * Only frames are dropped, so several pending SetSpeedEffects events are all applied in order.
     */
    fun setSpeedEffects(value: Iterable<SpeedTimedEffect>) {
        clearPreviousEvents(PlayerEvent.OnFrameReceived::class)
        queue.put(PlayerEvent.SetSpeedEffects(value))
    }

    fun flush() {
        queue.put(PlayerEvent.Flush)
    }

    /**
     * An earlier pending SeekTo is dropped and its latch counted down. This latch is counted down
     * on the loop thread once decoding has stopped and old samples are cleared.
     */
    fun seekTo(latch: CountDownLatch) {
        clearPreviousEvents(PlayerEvent.OnFrameReceived::class, PlayerEvent.SeekTo::class, PlayerEvent.Flush::class)
        callback.cancelNextTimestampRetrieving()
        queue.put(PlayerEvent.SeekTo(latch))
    }

    /**
     * A pending SetSpeedEffects is kept and still runs before Release.
     */
    fun release() {
        clearPreviousEvents(PlayerEvent.OnFrameReceived::class, PlayerEvent.Prepare::class, PlayerEvent.SeekTo::class, PlayerEvent.Flush::class)
        queue.put(PlayerEvent.Release)
    }

    override fun run() {
        while (true) {
            when (val event = queue.take()) {
                is PlayerEvent.OnFrameReceived -> {
                    handleNewFrame(event.frame)
                }
                is PlayerEvent.SetSpeedEffects -> {
                    handleSpeedEffects(event.effects)
                }
                is PlayerEvent.Prepare -> {
                    handlePrepare(event.audios)
                }
                is PlayerEvent.SeekTo -> {
                    // Decoding stops and queued frames and old samples are cleared before the
                    // latch opens, so the caller sees a quiet player when its await returns.
                    finishCurrentWork()
                    clearPreviousEvents(PlayerEvent.OnFrameReceived::class)
                    flushPreviousSamples()
                    mixer?.releaseSamples()
                    event.latch.countDown()
                    val nextPosition = callback.provideNextTimestamp()
                    // A negative next timestamp leaves decoding stopped until a later event
                    // restarts it.
                    if (nextPosition.num >= 0) {
                        handleSeekTo(nextPosition)
                    }
                }
                PlayerEvent.Flush -> {
                    // Only a mixer that is waiting for a buffer is flushed; otherwise the event
                    // does nothing.
                    mixer?.takeIf(AudioSourcesMixer::isWaitingForBuffer)?.flush()
                }
                PlayerEvent.Release -> {
                    releaseInternal()
                    break
                }
            }
        }
    }

    /**
     * One reusable task per chunk. isAnyBufferAvailable counts how many of the chunk's worker and
     * formatter queues have free buffers, and the task sleeps while that count is zero.
     */
    inner class SingleWorkerTask(
        val id: Int,
        private val chunk: List<Pair<AudioDecodeWorker, TrackAudioFormatter?>>
    ) : Runnable {

        @Volatile
        private var isCanceled = false

        private val isAnyBufferAvailable = AtomicInteger(0)

        private val lock = ReentrantLock()

        private val acquiredBuffersCondition = lock.newCondition()

        fun cancel() {
            isCanceled = true
            lock.withLock {
                acquiredBuffersCondition.signalAll()
            }
        }

        override fun run() {
            // Pool threads are reused, so each run renames its thread with the task id.
            currentThread().name = WORKER_THREAD_NAME + id

            if (chunk.isEmpty()) {
                return
            }

            // One for each worker with free buffers, plus one for each formatter queue with free
            // buffers.
            val buffersCount = chunk.fold(0) { acc, (worker, formatter) ->
                val hasAvailable = worker.availableBuffers > 0
                val hasAvailableInFormatter = formatter?.queue?.availableBuffers?.let { it > 0 } == true
                acc + (if (hasAvailable) 1 else 0) + (if (hasAvailableInFormatter) 1 else 0)
            }
            isAnyBufferAvailable.set(buffersCount)
            val statusCallbacks = mutableListOf<Pair<BufferQueue, QueueCallback>>()

            // Worker callbacks are replaced on each run. Formatter callbacks are added here and
            // removed on exit, so they do not pile up across runs.
            chunk.forEach { (worker, formatter) ->
                worker.setBufferQueueStatusCallback(
                    QueueCallback(worker.availableBuffers)
                )
                if (formatter != null) {
                    val formatterQueue = formatter.queue
                    val callback = QueueCallback(formatterQueue.availableBuffers)
                    formatterQueue.addCallback(callback)
                    statusCallbacks.add(formatterQueue to callback)
                }
            }

            var currentWorkerIndex = 0

            while (!isCanceled) {
                // The unlocked check skips the lock while buffers are free. The re-check under the
                // lock, which cancel and the callbacks also signal under, keeps a wake-up from
                // being missed.
                if (!isCanceled && isAnyBufferAvailable.get() == 0) {
                    lock.withLock {
                        while (!isCanceled && isAnyBufferAvailable.get() == 0) {
                            acquiredBuffersCondition.await()
                        }
                    }
                }
                if (isCanceled) {
                    break
                }
                val workerNode = chunk[currentWorkerIndex]
                val worker = workerNode.first
                val formatter = workerNode.second
                // A formatter's output is drained before its worker decodes, and the index moves
                // round-robin so each source gets a turn.
                if (formatter != null && !formatter.isFinished) {
                    flushSamples(formatter = formatter, uuid = worker.uuid)
                }
                if (worker.availableBuffers > 0) {
                    worker.decode()
                }
                currentWorkerIndex = (currentWorkerIndex + 1) % chunk.size
            }

            // Detached so a cancelled task stops counting buffer changes.
            chunk.forEach { (worker, _) ->
                worker.setBufferQueueStatusCallback(null)
            }
            statusCallbacks.forEach { (queue, callback) ->
                queue.removeCallback(callback)
            }
        }

        fun reset() {
            isCanceled = false
        }

        /**
         * Changes the shared count only when a queue goes between empty and non-empty. For
         * example, 0 to 3 adds one, 3 to 1 changes nothing, and 1 to 0 takes one away.
         */
        inner class QueueCallback(
            initialBuffersCount: Int
        ) : BufferQueue.Callback {

            @Volatile
            private var prevValue = initialBuffersCount


            override fun onBufferQueueStatusUpdated(availableBuffers: Int) {
                if ((prevValue == 0 && availableBuffers != 0)
                    || (prevValue != 0 && availableBuffers == 0)
                ) {
                    val delta = if (availableBuffers == 0) -1 else +1
                    if (isAnyBufferAvailable.addAndGet(delta) > 0) {
                        lock.withLock {
                            acquiredBuffersCondition.signalAll()
                        }
                    }
                }
                prevValue = availableBuffers
            }
        }
    }
}
