/*
 * Maps a recorded camera clip to a VideoInfo, using its recorded length for three duration fields
 * and its file path as a URI.
 */
package app.video2

import android.net.Uri
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.entity.RecordedVideoInfo
import io.ixteto.lib.model.VideoInfo
import java.io.File

fun RecordedVideoInfo.toVideoInfo(id: String) = VideoInfo(
    id,
    recordedLength,
    recordedLength,
    Uri.fromFile(File(filePath)),
    VideoSourceType.CAMERA.name,
    0,
    recordedLength
)
