/*
 * Collects the base view model's banner flow with a single r_2 built from the fragment and 15.
 */
package app.profile.sync

import androidx.databinding.r_2

internal class ProfileBannerCollector(
    private val fragment: io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
) {
    
    suspend operator fun invoke() {
        // Collecting the shared flow never returns.
        fragment.baseViewModel.bannerFlow.collect(r_2(fragment,15))
    }
}
