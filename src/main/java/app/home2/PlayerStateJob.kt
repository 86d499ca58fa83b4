package app.home2

import kotlinx.coroutines.flow.collectLatest

class PlayerStateJob(
    private val viewModel: HomeFragment2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the home screen's resumed block launches (StartLoadingCoroutine); R8's continuation is not needed. */
    constructor(viewModel: HomeFragment2, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Suspends until t4.k_2.i returns, with a LoadingFlagSetter for this fragment.
     */
    suspend fun run() {
        viewModel.mainViewModel().playerStateFlow.collectLatest(LoadingFlagSetter(viewModel, null) as suspend (Any?) -> Unit)
    }
}
