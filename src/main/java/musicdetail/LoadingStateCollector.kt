/*
 * Collects the view model's loading flow with a kind-0 DetailFlowCollector, so each emitted
 * Boolean shows or hides the activity's loading view.
 */
package musicdetail

import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import kotlinx.coroutines.CoroutineScope
import app.viewmodel.loading

class LoadingStateCollector(
    private val activity: VEMusicDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loadingFlow = activity.viewModel.loading
        loadingFlow.collect(DetailFlowCollector(activity, 0))
    }
}
