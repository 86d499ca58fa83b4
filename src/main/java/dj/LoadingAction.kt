package dj

// Kinds 0, 2 and 4 show the loading indicator; any other kind hides it.
class LoadingAction(
    private val view: FeedTaggedProfilesViewModel,
    val kind: Int
) : Function0<Unit> {
    /**
     * Runs on each call, so the indicator follows whichever kind this instance holds.
     */
    override fun invoke() {
        when (kind) {
            0, 2, 4 -> view.showLoading()
            else -> view.hideLoading()
        }
    }
}
