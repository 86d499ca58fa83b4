package app.ar

import android.content.Context
import androidx.viewpager2.widget.h_2
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the file the helper loads for the named effect, which may be null.
 */
class EffectLoaderFlow(private val context: Context) : h_2<EffectParams, File?>() {

    override suspend fun k(collector: FlowCollector<File?>, value: EffectParams) {
        collector.emit(value.fenriroEffectHelper.loadEffect(context, value.arName))
    }
}
