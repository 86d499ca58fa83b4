/*
 * Runs the incoming value through Checks.requireValue, then suspends inside
 * suspendCancellableCoroutine for a bitmap built with Glide and emits it to the collector.
 */
package app.flow.chain

import android.content.Context
import android.graphics.Bitmap
import usecase.FlowUseCase
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector
import util.Checks
import com.bumptech.glide.Glide

class ChainSource(val context: Context) : FlowUseCase<Any?, Any?>() {

    override suspend fun execute(collector: FlowCollector<Any?>, value: Any?) {
        Checks.requireValue(value)
        emitFrame(collector)
    }

    suspend fun emitFrame(collector: FlowCollector<Any?>) {
        val bitmap = suspendCancellableCoroutine<Bitmap?> {
            Glide.with(context).asBitmap()
            throw NullPointerException()
        }
        // A null bitmap ends the call without emitting anything.
        if (bitmap == null) return
        collector.emit(bitmap)
    }
}
