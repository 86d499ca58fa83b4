package app.mivivex

import app.flow.FlowHelpers

class CollectLikeStateSuspend(private val owner: MiviVexFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(owner: MiviVexFragment, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Each refreshFlow value is passed to RefreshOnFlagCoroutine with this fragment.
        FlowHelpers.collectEach(owner.viewModelHolder.refreshFlow, RefreshOnFlagCoroutine(owner, null) as suspend (Boolean) -> Unit)
    }
}
