/*
 * Coroutine body that collects the selection flow of the surface held in surfaceLazy and passes
 * each value to an EffectAdapter built from the dialog and 26. The scope argument is ignored, and
 * the call suspends for as long as collection lasts.
 */
package app.editor2

import effects2.EffectAdapter

internal class ObserveSelection(private val fragment: TrimmingDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LaunchEditorJobs launches it in (the continuation is unused). */
    constructor(fragment: TrimmingDialog, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.surfaceLazy.value.selection.collect(EffectAdapter(fragment, 26))
    }
}
