package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ViewModelCollectCoroutine(
    private val fragment: PersonalProfileMainFragment
) {
    suspend operator fun invoke() {
        // Null profiles are skipped, and a newer profile cancels an unfinished bind.
        fragment.viewModel.profileFlow
            .filterNotNull()
            .collectLatest(ProfileBindCoroutine(fragment)::invoke)
    }
}
