package app.mivivex

import app.flow.FlowHelpers

class CollectLikeStateSuspend(private val owner: MiviVexFragment) {
    suspend fun run() {
        // Each refreshFlow value is passed to RefreshOnFlagCoroutine with this fragment.
        FlowHelpers.collectEach(owner.viewModelHolder.refreshFlow, RefreshOnFlagCoroutine(owner, null) as suspend (Boolean) -> Unit)
    }
}
