/*
 * Acts as a flow catch handler that reports a failure to Crashlytics. It sets the user id from the
 * cached profile id, adds string keys from one of the two error reports, and records an exception.
 * The classId picks the path. With 0, the apply path first passes the error to the view model and
 * hides progress. Any other value uses the preview report and leaves the UI as it is. Nothing is
 * ever emitted to the collector.
 */
package app.editor

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.FlowCollector

class CrashReporter(
    private val viewModel: EditorMainViewModel,
    private val timelines: List<*>,
    private val classId: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        if (this.classId == 0) {
            viewModel.handleError(error)
            viewModel.hideProgress()

            val crashlytics = Firebase.crashlytics
            crashlytics.setUserId(viewModel.getCachingProfileId().toString())
            val customKeys = CustomKeysAndValues.Builder()
            ApplyErrorReport(error, viewModel, timelines).invoke(customKeys)
            crashlytics.setCustomKeys(customKeys.build())

            // The recorded throwable has only one fixed stack frame, so the real error reaches the
            // report only through the custom keys set above.
            val dummyThrowable = Throwable()
            dummyThrowable.stackTrace = arrayOf(
                StackTraceElement("VEditorIssue", "", "VEditorIssue", 0)
            )
            crashlytics.recordException(dummyThrowable)
        } else {
            val crashlytics = Firebase.crashlytics
            crashlytics.setUserId(viewModel.getCachingProfileId().toString())
            val customKeys = CustomKeysAndValues.Builder()
            PreviewErrorReport(error, viewModel, timelines).invoke(customKeys)
            crashlytics.setCustomKeys(customKeys.build())

            val dummyThrowable = Throwable()
            dummyThrowable.stackTrace = arrayOf(
                StackTraceElement("VEditorIssue", "", "VEditorIssue", 0)
            )
            crashlytics.recordException(dummyThrowable)
        }
    }
}
