package report

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.actions.AuthHost
import app.binding.ButtonContainerBinding
import app.binding.ListItemBinding
import app.tracking.TrackerGroup
import app.viewmodel.loading
import kotlinx.coroutines.flow.Flow

/** The report sheet's members under the names its collectors use. */

/** Logs the report's analytics event. */
fun ReportMenuFragment.report(event: TrackerGroup) = viewModel.report(event)

/** The report requests' loading flags. */
val ReportViewModel.loadingState: Flow<Boolean> get() = loading

/** Shows the host screen's loading while a report request runs. */
fun ReportMenuFragment.setLoadingVisible(isLoading: Boolean) {
    (activity as? AuthHost)?.showLoading(isLoading)
}

/** Sends the report's outcome under [requestKey] to the screen that opened the sheet. */
fun ReportMenuFragment.sendResult(result: Map<String, Any?>, source: Fragment, requestKey: String) =
    source.setFragmentResult(requestKey, bundleOf(*result.map { it.key to it.value }.toTypedArray()))

/** The done state of the sheet (the report went through). */
var ListItemBinding.isShowing: Boolean
    get() = isSelected == true
    set(value) {
        isSelected = value
    }

/** The title's tap (which closes the sheet), replaced by [listener]; null leaves the done button as the way out. */
fun ListItemBinding.setupListeners(listener: View.OnClickListener?) = titleText.setOnClickListener(listener)

/** The done view shown after a report (the sheet's header with its button). */
val ListItemBinding.tick: ButtonContainerBinding get() = header

val ButtonContainerBinding.btnDone get() = button
