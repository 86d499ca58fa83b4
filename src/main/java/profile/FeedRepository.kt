package profile

import app.profile3.collectProfile
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows the personal profile for as long as the screen lives: each profile updates its avatar
 * and whether it is still incomplete (which drives the header panel).
 */
class FeedRepository(
    private val fragment: PersonalProfileMainFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.collectProfile()
}
