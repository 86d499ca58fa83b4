/*
 * Builds per-track formatter maps from music effects, keyed by track uuid. Fade-in, fade-out and
 * speed ranges are turned into FormatterInfo entries with ffmpeg-style filter strings, then
 * grouped by uuid and sorted by start time.
 */
package com.fenriro.sdk.ve.media

import android.os.ParcelUuid

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

interface TrackAudioFormatter {
	fun addSamples(samples: AudioSamplesHolder)
	val isFinished: Boolean
	val queue: BufferQueue
	fun flush(): List<AudioSamplesHolder>
	fun reset(time: Rational?)
	fun release()
}

/**
 * Groups entries by uuid and sorts each group by startSec before wrapping it.
 */
private fun create(list: List<FormatterInfo>) : Map<ParcelUuid, AudioFormatterInternal>{
	val uuidToList = mutableMapOf<ParcelUuid, MutableList<FormatterInfo>>()
	list.forEach {
		uuidToList.getOrPut(it.uuid) { mutableListOf() }.add(it)
	}
	return uuidToList
		.filter { (_, list) -> list.isNotEmpty() }
		.mapValues { (_, list) -> AudioFormatterInternal(list.sortedBy { it.startSec }) }
}

/**
 * A zero fade length adds no entry for that fade.
 */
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
						filterGraph = "afade=t=in:d=${fadeInDuration}ms"
					)
				)
			}
			// then add fade out
			audio.fadeEffect.fadeOutDurationMs.takeIf { it != 0L }?.let { fadeOutDuration ->
				val start = audio.normalSpeedEffectDurationMs - fadeOutDuration
				// An open end, so the fade-out runs to the end of the track; with a duration of
				// 10000 ms and a fade of 2000 ms it starts at 8 s.
				val end = Long.MAX_VALUE
				add(
					FormatterInfo(
						uuid = audio.uuid,
						startSec = Rational(start, 1000),
						endSec = Rational(end),
						filterGraph = "afade=t=out:st=${start}ms:d=${fadeOutDuration}ms"
					)
				)
			}
		}
	}.flatten().let(::create)
}

/**
 * Times are converted to track-relative values and clamped to [0, duration]; a track at 5000 ms
 * with a duration of 10000 and a speed span from 3000 to 8000 gives a range of 0 to 3 s.
 */
private fun SpeedTimedEffect.getFormatters(audios: List<MusicEffect>): List<FormatterInfo> {
	return audios.mapNotNull { audio ->
		val audioEnd = audio.startOnTimelineMs + audio.normalSpeedEffectDurationMs
		// An inclusive overlap test, so spans that only touch still produce an entry.
		if (endTotal >= audio.startOnTimelineMs && audioEnd >= startTotal) {
			FormatterInfo(
				uuid = audio.uuid,
				startSec = Rational((startTotal - audio.startOnTimelineMs).coerceAtLeast(0), 1000),
				endSec = Rational((endTotal - audio.startOnTimelineMs).coerceAtMost(audio.normalSpeedEffectDurationMs), 1000),
				filterGraph = "atempo=$speedValue"
			)
		} else {
			null
		}
	}
}

fun List<MusicEffect>.getFormatters(speed: Iterable<SpeedTimedEffect>) : Map<ParcelUuid, TrackAudioFormatter> {
	return speed
		.sortedBy { it.startTotal }
		.map { it.getFormatters(this@getFormatters)}
		.flatten()
		.let(::create)
}
