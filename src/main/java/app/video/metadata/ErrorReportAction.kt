/*
 * Fills a Crashlytics custom-keys builder with the error message, using an empty string when it is
 * null, and with the video info's string form.
 */
package app.video.metadata

import com.google.firebase.crashlytics.CustomKeysAndValues
import io.ixteto.lib.model.VideoInfo

internal class ErrorReportAction(
    private val error: Throwable,
    private val videoInfo: VideoInfo
) : (CustomKeysAndValues.Builder) -> Unit {
    override fun invoke(builder: CustomKeysAndValues.Builder) {
        builder.putString("error", error.message.orEmpty())
        builder.putString("videoInfo", videoInfo.toString())
    }
}
