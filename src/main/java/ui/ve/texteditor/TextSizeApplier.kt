/*
 * Applies each emitted style builder to both the count view and the search field of the dialog's
 * binding. binding!! throws if the binding is null at that moment.
 */
package ui.ve.texteditor

import io.ixteto.lib.element.TextStyleBuilder as StyleBuilder
import io.ixteto.lib.element.TextStyleBuilder
import kotlinx.coroutines.flow.FlowCollector

class TextSizeApplier(
    private val fragment: TextEditorDialog
) : FlowCollector<StyleBuilder> {
    override suspend fun emit(value: StyleBuilder) {
        val textView = fragment.binding!!.countView
        val editText = fragment.binding!!.searchField

        val unused = TextStyleBuilder.TextStyle.SIZE
        value.applyTo(textView)
        value.applyTo(editText)
    }
}
