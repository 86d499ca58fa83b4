/*
 * Sends a reply report through the use case's flow, showing loading while it runs and handing each
 * result to setLoading with the type.
 */
package report

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import androidx.lifecycle.viewModelScope
import app.profile.follow.ReplyReportParams as ReportReplyParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

suspend fun ReportViewModel.submitReply(replyId: Int, type: String) {
    val onError = ReportFunctionAdapter(this, 3)
    // catch sends flow errors to showError, and onCompletion hides loading after success or
    // failure.
    reportReplyUseCae.execute(ReportReplyParams(replyId, type))
        .onStart { showLoading() }
        .catch { onError(it) }
        .onCompletion { hideLoading() }
        .collect { isReported ->
            viewModelScope.launch { setLoading(type, isReported) }
    }
}
