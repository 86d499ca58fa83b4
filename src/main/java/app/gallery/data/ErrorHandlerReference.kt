/*
 * Passes every Throwable it receives to the view model's handleError.
 */
package app.gallery.data

internal class ErrorHandlerReference(private val vm: SoundPlayerViewModel) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        vm.handleError(p1)
    }
}
