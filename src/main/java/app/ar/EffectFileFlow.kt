/*
 * Emits one value: the File? that the request's helper returns from getEffectFile for the
 * request's arName and this context.
 */
package app.ar

import android.content.Context
import usecase.FlowUseCase
import app.ar.EffectParams as ArEffectRequest
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class EffectFileFlow(private val context: Context) : FlowUseCase<ArEffectRequest, File?>() {

    override suspend fun execute(collector: FlowCollector<File?>, value: ArEffectRequest) {
        collector.emit(value.fenriroEffectHelper.getEffectFile(context, value.arName))
    }
}
