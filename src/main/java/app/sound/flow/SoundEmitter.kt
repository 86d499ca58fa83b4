package app.sound.flow

import android.content.Context
import androidx.viewpager2.widget.h_2
import app.faq.FaqItems
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将根据输入字符串构建的条目发送到 Flow
 */
class SoundEmitter(@JvmField val context: Context) : h_2<String, Any?>() {

    /**
     * This emits exactly one value for each input: the FAQ items built from data.
     */
    override suspend fun k(outputs: FlowCollector<Any?>, data: String) {
        outputs.emit(FaqItems.buildFaqItems(context, data))
    }
}
