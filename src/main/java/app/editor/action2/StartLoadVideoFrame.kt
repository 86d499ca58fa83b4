/*
 * Video action that pairs video info with a string and an optional bitmap.
 */
package app.editor.action2

import io.ixteto.lib.model.VideoInfo
import kotlin.Pair

data class StartLoadVideoFrame(
    val videoInfo: VideoInfo,
    val tempFrame: Pair<String, android.graphics.Bitmap?>,
) : VideoAction
