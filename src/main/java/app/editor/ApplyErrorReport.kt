/*
 * Fills a Crashlytics custom-keys builder with the apply error's text, the view model's current
 * videos and the given timelines, each written as a string.
 */
package app.editor

import com.google.firebase.crashlytics.CustomKeysAndValues

class ApplyErrorReport(
    private val error: Throwable,
    private val viewModel: EditorMainViewModel,
    private val timelines: List<*>
) : (CustomKeysAndValues.Builder) -> Unit {
    override fun invoke(builder: CustomKeysAndValues.Builder) {
        builder.putString("applyMultipleEffects", error.toString())
        builder.putString("videos", viewModel.currentVideos().toString())
        builder.putString("timelines", timelines.toString())
    }
}
