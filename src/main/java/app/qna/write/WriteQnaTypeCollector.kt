/*
 * Turns Q&A view model flow values into inquiry form UI, with the role chosen by kind. Kind 0
 * rebuilds the type selection dialog from a list of types, labelling each type in the cached
 * language. Any other kind writes the selected type's label into the form binding. Both roles read
 * the language at emit time, so labels follow the language current when each value arrives.
 */
package app.qna.write

import caching.prefs.getCachingLanguage
import app.binding.InquiryBinding
import app.dialog2.SelectionItem
import app.dialog.list.ListDialogBuilder
import caching.prefs.CachingPreferencesImpl
import chat2.DialogAction
import io.ixteto.core.data.model.Type
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollectors for WriteQnaFragment.
 *
 * kind=0: the list of inquiry types, turned into the type selection dialog.
 * other kinds: the selected type, shown in the binding.
 */
class WriteQnaTypeCollector(private val fragment: WriteQnaFragment, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Values arrive as Any?, and each branch casts them to the type its flow carries. A mismatch
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val types = value as List<Type>
                val cachingLanguage = (fragment.qnaViewModel().preferences as CachingPreferencesImpl).getCachingLanguage()
                // Each emitted list replaces typeDialog with a newly created dialog.
                fragment.typeDialog = ListDialogBuilder(fragment.requireContext()).apply {
                    cancelable = true
                    prepare()
                    // Item ids are list positions as strings, so the third type gets id "2". Its
                    // DialogAction receives the whole list together with that index.
                    setItems(
                        types.indices.map { i ->
                            SelectionItem(
                                i.toString(),
                                types[i].get(cachingLanguage),
                                DialogAction(fragment, types, i, 2),
                            )
                        },
                    )
                }.create()
            }
            else -> {
                // A null selection leaves the binding unchanged.
                val type = value as Type?
                if (type != null) {
                    val cachingLanguage = (fragment.qnaViewModel().preferences as CachingPreferencesImpl).getCachingLanguage()
                    val binding = fragment.binding!! as InquiryBinding
                    binding.inquiryType = type.get(cachingLanguage)
                    // invalidateAll makes the binding re-evaluate its expressions so the new label
                    // appears.
                    binding.invalidateAll()
                }
            }
        }
    }
}
