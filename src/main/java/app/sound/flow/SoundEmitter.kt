/*
 * Each run of execute emits one value to the flow collector: the FAQ items built from the context
 * and the input string.
 */
package app.sound.flow

import android.content.Context
import usecase.FlowUseCase
import app.faq.FaqItems
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将根据输入字符串构建的条目发送到 Flow
 */
class SoundEmitter(@JvmField val context: Context) : FlowUseCase<String, Any?>() {

    override suspend fun execute(outputs: FlowCollector<Any?>, data: String) {
        outputs.emit(FaqItems.buildFaqItems(context, data))
    }
}
