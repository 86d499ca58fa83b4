package com.fenriro.sdk.ve.media

import android.os.ParcelUuid

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

interface TrackAudioFormatter {
	fun addSamples(samples: AudioSamplesHolder)
	fun isFinished(): Boolean
	fun getQueue(): BufferQueue
	fun flush(): MutableList<AudioSamplesHolder>
	fun reset(time: Rational?)
	fun release()
}

/**
 * Start and end are seconds within the audio, and the filter is an FFmpeg filter graph string.
 */
private data class FormatterInfo(
	val uuid: ParcelUuid,
	val startSec: Rational,
	val endSec: Rational,
	val filter: String = ""
)

/**
 * The info list must be sorted by start, since formatters run one after another in list order.
 */
private class AudioFormatterInternal(infoList: List<FormatterInfo>) : TrackAudioFormatter {
	private var currentIndex = 0
	private var started = false

	private val bufferQueue = BufferQueue()
	/**
	 * All formatters write into one shared queue, so output stays in order across segments.
	 */
	private val queue: List<SingleAudioFormatter> =
		infoList.map { SingleAudioFormatter(it.uuid, frameListener = {}, bufferQueue = bufferQueue, filterGraph = it.filter) }
	private val currentFormatter: SingleAudioFormatter?
		get() = queue.getOrNull(currentIndex)

	override fun addSamples(samples: AudioSamplesHolder) {
		startIfNeeded()
		when {
			started && !isFinished() -> {
				currentFormatter?.let {
					when (it.addSamples(samples)) {
						SingleAudioFormatter.ConvertResult.FINISHED -> {
							// Switches to the next segment before the reset, so the restart clears
							// only later formatters.
							currentIndex++
							val tillSec = it.lastProcessedTimestamp
							if (currentIndex < queue.size) {
								queue[currentIndex].clear()
							}
							reset(tillSec)
							// When the finished segment ended inside this input, the same samples
							// are fed again to the next formatter.
							if (tillSec < samples.timestampSec ||
								tillSec < samples.timestampSec + Rational(samples.buffer.remaining().toLong(), 1)
							) {
								addSamples(samples)
							}
						}
						SingleAudioFormatter.ConvertResult.FAILED -> {
							throw IllegalStateException("reprocessSamplesFrom is failed for $samples")
						}
						else -> Unit
					}
				}
			}
		}
	}

	override fun isFinished(): Boolean {
		return currentIndex >= queue.size
	}

	override fun getQueue(): BufferQueue {
		return bufferQueue
	}

	override fun flush(): MutableList<AudioSamplesHolder> {
		val toRet = mutableListOf<AudioSamplesHolder>()
		// Before any input there is nothing to drain, so the native flush is skipped.
		if (!started) return toRet

		currentFormatter?.flush()
		// Drains every buffer queued so far, including output from earlier segments.
		while (true) {
			bufferQueue.poll()
				?.let {
					toRet += it
				}
				?: break
		}
		return toRet
	}

	override fun reset(time: Rational?) {
		started = false
	}

	override fun release() {
		queue.forEach(SingleAudioFormatter::clear)
		// Remaining buffers are released only when the queue reports the clear succeeded.
		if (bufferQueue.clear()) {
			while(true) {
				bufferQueue.poll()?.release() ?: break
			}
		}
	}

	private fun startIfNeeded() {
		if (!started) {
			started = true
			// Later formatters are cleared before the first input so they hold no stale state.
			if (queue.size > 1) {
				for (i in 1 until queue.size) {
					queue[i].clear()
				}
			}
		}
	}
}

private fun create(list: List<FormatterInfo>) : Map<ParcelUuid, AudioFormatterInternal>{
	val uuidToList = mutableMapOf<ParcelUuid, MutableList<FormatterInfo>>()
	list.forEach {
		uuidToList.getOrPut(it.uuid) { mutableListOf() }.add(it)
	}
	// Groups by audio id and sorts each group by start, which the formatter needs.
	return uuidToList
		.filter { (_, list) -> list.isNotEmpty() }
		.mapValues { (_, list) -> AudioFormatterInternal(list.sortedBy { it.startSec }) }
}

fun List<MusicEffect>.getFormatters(): Map<ParcelUuid, TrackAudioFormatter> {
	return map { audio ->
		buildList {
			// first add fade in
			audio.fadeEffect.fadeInDurationMs.takeIf { it != 0L }?.let { fadeInDuration ->
				add(
					FormatterInfo(
						uuid = audio.uuid,
						startSec = Rational(0),
						endSec = Rational(fadeInDuration, 1000),
						filter = "afade=t=in:d=${fadeInDuration}ms"
					)
				)
			}
			// then add fade out
			audio.fadeEffect.fadeOutDurationMs.takeIf { it != 0L }?.let { fadeOutDuration ->
				val start = audio.normalSpeedEffectDurationMs - fadeOutDuration
				// Fade-out runs to the end of the track, so its end is left open.
				val end = Long.MAX_VALUE
				add(
					FormatterInfo(
						uuid = audio.uuid,
						startSec = Rational(start, 1000),
						endSec = Rational(end),
						filter = "afade=t=out:st=${start}ms:d=${fadeOutDuration}ms"
					)
				)
			}
		}
	}.flatten().let(::create)
}

private fun SpeedTimedEffect.getFormatters(audios: List<MusicEffect>): List<FormatterInfo> {
	return audios.mapNotNull { audio ->
		val audioEnd = audio.startOnTimelineMs + audio.normalSpeedEffectDurationMs
		// Keeps only speed ranges that touch the track; ranges that just touch at an edge still
		// count.
		if (endTotal >= audio.startOnTimelineMs && audioEnd >= startTotal) {
			FormatterInfo(
				uuid = audio.uuid,
				startSec = Rational((startTotal - audio.startOnTimelineMs).coerceAtLeast(0), 1000),
				endSec = Rational((endTotal - audio.startOnTimelineMs).coerceAtMost(audio.normalSpeedEffectDurationMs), 1000),
				filter = "atempo=$speedValue"
			)
		} else {
			null
		}
	}
}

fun List<MusicEffect>.getFormatters(speed: Iterable<SpeedTimedEffect>) : Map<ParcelUuid, TrackAudioFormatter> {
	// Sorting by timeline start keeps each track's segments in play order before grouping.
	return speed
		.sortedBy { it.startTotal }
		.map { it.getFormatters(this@getFormatters)}
		.flatten()
		.let(::create)
}
