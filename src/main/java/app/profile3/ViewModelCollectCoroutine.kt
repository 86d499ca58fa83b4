/*
 * Binds each non-null profile from profileFlow into the fragment's views through
 * ProfileBindCoroutine.
 */
package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ViewModelCollectCoroutine(
    private val fragment: PersonalProfileMainFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(fragment: PersonalProfileMainFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The scope argument is unused; this just runs the collection.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Null values are skipped, leaving the last bound profile on screen; collectLatest cancels
        // a bind that a newer profile overtakes.
        fragment.viewModel.profileFlow
            .filterNotNull()
            .collectLatest(ProfileBindCoroutine(fragment)::invoke)
    }
}
