/*
 * Suspend job that collects the view model's binding pages flow into an r_2 collector built from
 * the view model.
 */
package dj

import androidx.databinding.r_2
import kotlinx.coroutines.CoroutineScope

class CollectJob(
    private val view: FeedTaggedProfilesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var flow = view.binding.pages
        flow.collect(r_2(view, 2))
    }
}
