package app.profile.flow

/**
 * Passes an error to [ProfileFollowViewModel] as error state.
 */
internal class ErrorHandler(
    private val host: ProfileFollowViewModel,
    private val action: Int
) : (Throwable) -> Unit {
    /**
     * The action code is held but not read; every throwable goes to showError.
     */
    override fun invoke(throwable: Throwable) {
        host.showError(throwable)
    }
}
