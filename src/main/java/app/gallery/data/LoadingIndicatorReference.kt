/*
 * Calls showLoading when kind is 0 and hideLoading for any other kind.
 */
package app.gallery.data

internal class LoadingIndicatorReference(private val vm: SoundPlayerViewModel, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when(kind) {
            0 -> vm.showLoading()
            else -> vm.hideLoading()
        }
    }
}
