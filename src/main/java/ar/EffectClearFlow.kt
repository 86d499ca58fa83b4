package ar

import androidx.viewpager2.widget.h_2
import app.ar.SdkManagerParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the camera's effect off: the manager's effect manager loads no effect.
 */
class EffectClearFlow : h_2<SdkManagerParams, Unit>() {
    override suspend fun k(collector: FlowCollector<Unit>, params: SdkManagerParams) {
        params.fenriroSdkManager.effectManager?.load("")
        collector.emit(Unit)
    }
}
