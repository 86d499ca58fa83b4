/*
 * A video decoder whose FormatListener receives the loaded format, the timestamp range with
 * rotation and seek times, and supplies draw parameters with a size.
 */
package com.fenriro.sdk.ve.media

import android.util.Size


import com.fenriro.sdk.ve.data.VideoDrawParams

interface VideoDecoder : MediaDecoder {

	interface FormatListener {
		fun onVideoFormatLoaded(format: DecodeParams)
		fun onMetaReceived(newMeta: LongRange, rotationDegree: Int)
		fun requestDrawParams(): FormatDrawParams
		fun onSeekPerformed(timeUs: Long)

		data class FormatDrawParams(val drawParams: VideoDrawParams, val drawSize: Size)
	}
}
