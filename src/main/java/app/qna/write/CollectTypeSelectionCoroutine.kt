package app.qna.write

import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the selected inquiry type into the binding.
 */
class CollectTypeSelectionCoroutine(private val fragment: WriteQnaFragment) {
    /**
     * Each non-null selected type replaces the search text with its label in the cached language.
     */
    suspend operator fun CoroutineScope.invoke() {
        fragment.qnaViewModel().selectedType.collect(WriteQnaTypeCollector(fragment, 1))
    }
}
