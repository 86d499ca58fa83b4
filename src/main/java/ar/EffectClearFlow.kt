package ar

import androidx.viewpager2.widget.h_2
import com.fenriro.sdk.manager.FenriroSdkManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the camera's effect off: the manager's effect manager loads no effect.
 */
class EffectClearFlow : h_2<FenriroSdkManager, Unit>() {
    override suspend fun k(collector: FlowCollector<Unit>, params: FenriroSdkManager) {
        params.effectManager?.load("")
        collector.emit(Unit)
    }
}
