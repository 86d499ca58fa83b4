/*
 * Feeds every effect from the Q&A view model to an EffectAdapter built on the fragment.
 */
package app.qna.write

import effects2.EffectAdapter
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's effects with an [EffectAdapter].
 */
class CollectAttachmentsCoroutine(private val fragment: WriteQnaFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // collect suspends until the flow ends or the scope is cancelled.
        fragment.qnaViewModel().effects.collect(EffectAdapter(fragment, 11))
    }
}
