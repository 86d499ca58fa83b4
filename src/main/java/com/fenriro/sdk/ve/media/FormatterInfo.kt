package com.fenriro.sdk.ve.media

import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational

/**
 * Audio audioFormatter info, uuid - audioFormatter identifier, startSec - audioFormatter sta time
 * endSec - audioFormatter end time, filterGraph - audioFormatter filter graph data
 */
internal data class FormatterInfo(val uuid: ParcelUuid, val startSec: Rational, val endSec: Rational, val filterGraph: String)
