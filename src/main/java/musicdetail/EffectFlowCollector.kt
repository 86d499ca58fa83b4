/*
 * Collects the view model's effect flow with a kind-1 DetailFlowCollector, so each effect updates
 * the slider or closes the screen.
 */
package musicdetail

import app.viewmodel.effects
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import kotlinx.coroutines.CoroutineScope

class EffectFlowCollector(
    private val activity: VEMusicDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val effectFlow = activity.viewModel.effects
        effectFlow.collect(DetailFlowCollector(activity, 1))
    }
}
