package com.fenriro.sdk.ve.media

import com.fenriro.sdk.core.domain.Rational

/**
 * Audio formatter data.
 * startSec - audio formatter start time.
 * endSec - audio formatter end time.
 * @see SingleAudioFormatter
 */
internal data class FormatterData(val startSec: Rational, val endSec: Rational, val formatter: SingleAudioFormatter)
