/*
 * Coroutine body that collects the view model's loading flow and hands each value to a kind-0
 * TrimEffectsFunction, which shows or dismisses the loading layout. The scope argument is ignored,
 * and the call suspends for as long as collection lasts.
 */
package app.editor2

import t4.collectEach

internal class ObservePlayerState(private val fragment: TrimmingDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LaunchEditorJobs launches it in (the continuation is unused). */
    constructor(fragment: TrimmingDialog, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.viewModel.loading.collectEach(TrimEffectsFunction(fragment, 0))
    }

}
