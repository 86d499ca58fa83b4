package app.benefits

import app.viewmodel.BaseViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The end step of the attendance check-in flow (R8's group, kind 3): it runs the view model's load
 * hook, as the inbox flows end theirs (their onStart runs refresh, their end runs load).
 */
class AttendanceCompletionAction(
    completion: Continuation<*>?,
    private val viewModel: BaseViewModel<*>,
    val kind: Int
) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) = viewModel.load()
}
