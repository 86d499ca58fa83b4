package app.home2

import kotlinx.coroutines.flow.collectLatest

class PlayerStateJob(
    private val viewModel: HomeFragment2
) {

    /**
     * Suspends until t4.k_2.i returns, with a LoadingFlagSetter for this fragment.
     */
    suspend fun run() {
        viewModel.mainViewModel().playerStateFlow.collectLatest(LoadingFlagSetter(viewModel, null) as suspend (Any?) -> Unit)
    }
}
