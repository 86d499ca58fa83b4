/*
 * Returns a copy of a VideoInfo whose rotation angle is replaced by the result of
 * Rotation.rotate() applied to the current angle. The shared instance is held in rotator.
 */
package app.editor2

import com.fenriro.sdk.core.Rotation
import io.ixteto.lib.model.VideoInfo

internal class IsSelectedFilter : kotlin.jvm.functions.Function1<VideoInfo, VideoInfo> {
    override fun invoke(info: VideoInfo): VideoInfo {
        return info.copy(rotation = Rotation.fromAngle(info.rotation).rotate().angle)
    }
    companion object {
        val rotator = IsSelectedFilter()
    }
}
