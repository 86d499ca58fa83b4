/*
 * Pairs the outcome of exporting one video, whether success or failure, with its video info.
 */
package com.fenriro.sdk.export.data

import com.fenriro.sdk.ve.data.VideoInfo

data class ExportResultData(val result: Result<ExportedVideo>, val info: VideoInfo)
