package app.home2

class PlayerStateJob(
    private val viewModel: HomeFragment2
) {

    /**
     * Suspends until t4.k_2.i returns, with a LoadingFlagSetter for this fragment.
     */
    suspend fun run() {
        t4.k_2.i(viewModel.mainViewModel().playerStateFlow, LoadingFlagSetter(viewModel))
    }
}
