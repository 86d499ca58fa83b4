/*
 * A private start, end and adjusted-start time triple.
 */
package com.fenriro.sdk.ve.media

import com.fenriro.sdk.core.domain.Rational

private data class SingleAudioParams(
	val startSec: Rational,
	val endSec: Rational,
	val adjustedStartSec: Rational
)
