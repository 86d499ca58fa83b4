/*
 * Throwable handler that passes every error to the view model's showError.
 */
package dj

class ErrorAction(
    private val view: FeedTaggedProfilesViewModel,
    val kind: Int
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        reportError(e)
    }

    fun reportError(e: Throwable) {
        view.showError(e)
    }
}
