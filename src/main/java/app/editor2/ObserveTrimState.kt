/*
 * Coroutine body that collects the view model's events flow and hands each one to a kind-1
 * TrimEffectsFunction, which applies it to the dialog's views. The scope argument is ignored, and
 * the call suspends while collection lasts.
 */
package app.editor2

import t4.collectEach

internal class ObserveTrimState(private val fragment: TrimmingDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LaunchEditorJobs launches it in (the continuation is unused). */
    constructor(fragment: TrimmingDialog, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.viewModel.events.collectEach(TrimEffectsFunction(fragment, 1))
    }

}
