package app.qna.write

import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the inquiry types into the type selection dialog.
 */
class CollectTypesCoroutine(private val fragment: WriteQnaFragment) {
    /**
     * Each list emitted by types rebuilds the type dialog; suspends while collecting.
     */
    suspend operator fun CoroutineScope.invoke() {
        fragment.qnaViewModel().types.collect(WriteQnaTypeCollector(fragment, 0))
    }
}
