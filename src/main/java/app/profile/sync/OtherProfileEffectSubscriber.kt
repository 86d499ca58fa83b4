/*
 * Forwards the view model's loading flow to OtherProfileEffectCollector in kind 0, which reads
 * each value as a Boolean.
 */
package app.profile.sync

internal class OtherProfileEffectSubscriber(
    private val fragment: io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
) {
    
    suspend operator fun invoke() {
        fragment.viewModel.loading.collect(OtherProfileEffectCollector(fragment,0))
    }
}
