/*
 * Shows one toast for each entry in the fragment navigator's messages, in iteration order, and
 * shows nothing when there are no messages. It implements the suspend CoroutineScope function type
 * so it can be launched directly.
 */
package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowRecommendedKeywordsCoroutine(
    private val fragment: SearchMainFragment, completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        for (message in fragment.getNavigator().messages) {
            com.bumptech.glide.NavigationHelpers.showToast(fragment, message, null, 6)
        }
    }
}
