package app.viewmodel

/**
 * The ProcessSuspendCoroutine class passes an action to the suspending processIntent of the ViewModel.
 *
 * @param viewModel The ViewModel instance.
 * @param action The action to be processed.<br>
 *
 * Usage:
 *      ProcessSuspendCoroutine(viewModel, action).run()
 */
class ProcessSuspendCoroutine constructor(private val viewModel: BaseViewModel<*>, private val action: Any) {
    /**
     * Runs processIntent in the caller's coroutine, so run returns only after it completes.
     */
    suspend fun run() {
        (viewModel as BaseViewModel<Any?>).processIntent(action)
    }
}
