/*
 * Sends every view-model effect to OtherProfileEffectCollector in kind 1; plain collect handles
 * effects one at a time, in order.
 */
package app.profile.sync

internal class OtherProfileUiEventCollector(
    private val fragment: io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
) {
    
    suspend operator fun invoke() {
        fragment.viewModel.effectEvents.collect(OtherProfileEffectCollector(fragment,1))
    }
}
