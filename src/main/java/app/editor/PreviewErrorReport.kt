/*
 * Fills a Crashlytics builder with the preview error's text under its own key, plus the current
 * videos and timelines as strings, so preview failures are kept apart from apply failures.
 */
package app.editor

import com.google.firebase.crashlytics.CustomKeysAndValues

class PreviewErrorReport(
    private val error: Throwable,
    private val viewModel: EditorMainViewModel,
    private val timelines: List<*>
) : (CustomKeysAndValues.Builder) -> Unit {
    override fun invoke(builder: CustomKeysAndValues.Builder) {
        builder.putString("previewMultipleEffects", error.toString())
        builder.putString("videos", viewModel.currentVideos().toString())
        builder.putString("timelines", timelines.toString())
    }
}
