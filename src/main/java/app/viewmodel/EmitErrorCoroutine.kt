package app.viewmodel

import me.ApiErrorDialog

/**
 * The EmitErrorCoroutine class sends an error dialog event to the event channel of the ViewModel.
 *
 * @param viewModel The ViewModel instance.
 * @param titleId The resource ID of the error title.
 * @param messageId The resource ID of the error message.<br>
 */
class EmitErrorCoroutine constructor(private val viewModel: BaseViewModel<*>, private val titleId: Int?, private val messageId: Int) {
    /**
     * A null titleId is passed on as null, while messageId is always required.
     */
    suspend fun run() {
        viewModel.eventChannel.send(ApiErrorDialog(titleResId = titleId, messageResId = messageId))
    }
}
