/*
 * Maps an action code to a loading-state call on ProfileFollowViewModel: codes 0 and 2 show
 * loading, and 1 or any other code hides it.
 */
package app.profile.flow

/**
 * Update loading state of [ProfileFollowViewModel].
 */
internal class LoadingStateAction(
    private val host: ProfileFollowViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> host.showLoading()
            1 -> host.hideLoading()
            2 -> host.showLoading()
            else -> host.hideLoading()
        }
    }
}
