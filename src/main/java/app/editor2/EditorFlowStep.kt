package app.editor2

import app.pages2.SearchFlowAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The trimming player's playlist steps, as GalleryPlaybackCollector chains them.

/** The start step: R8's no-op suspend lambda. */
fun <T> GalleryFlowStep(arity: Int, completion: Continuation<*>?): suspend FlowCollector<T>.() -> Unit =
    SearchFlowAction(arity, completion)

/** The playlist's results need nothing more: the player already has it. */
@Suppress("UNUSED_PARAMETER")
fun FlowValueCollector(kind: Int) = FlowCollector<Any?> { }

/**
 * Kind 1 is the error step (a failed load ends the flow and is dropped); kind 2 the completion
 * step, which then runs [onDone] (after a drag: the seek to the dragged edge).
 */
@Suppress("UNUSED_PARAMETER")
internal class EditorFlowStep(
    completion: Continuation<*>?,
    editor: EditorViewModel,
    private val onDone: (() -> Unit)?,
    private val kind: Int,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    constructor(completion: Continuation<*>?, editor: EditorViewModel, kind: Int) : this(completion, editor, null, kind)

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        if (kind == 2) onDone?.invoke()
    }
}
