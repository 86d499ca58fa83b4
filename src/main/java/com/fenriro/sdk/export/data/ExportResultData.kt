package com.fenriro.sdk.export.data

import com.fenriro.sdk.ve.data.VideoInfo
import kw.ResultUtils

/**
 * Pairs the export result utilities with the video info it describes.
 */
data class ExportResultData(val result: ResultUtils, val info: VideoInfo)
