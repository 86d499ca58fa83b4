/*
 * Emits one value: the File? that the params' helper returns from loadEffect for arName, using the
 * construction-time context.
 */
package app.ar

import android.content.Context
import usecase.FlowUseCase
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class EffectLoaderFlow(private val context: Context) : FlowUseCase<EffectParams, File?>() {

    override suspend fun execute(collector: FlowCollector<File?>, value: EffectParams) {
        collector.emit(value.fenriroEffectHelper.loadEffect(context, value.arName))
    }
}
