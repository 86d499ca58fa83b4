package ar

import usecase.FlowUseCase
import app.ar.SdkManagerParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the camera's effect off: the manager's effect manager loads no effect.
 */
class EffectClearFlow : FlowUseCase<SdkManagerParams, Unit>() {
    override suspend fun execute(collector: FlowCollector<Unit>, params: SdkManagerParams) {
        params.fenriroSdkManager.effectManager?.load("")
        collector.emit(Unit)
    }
}
