package ui.ve.texteditor

import io.ixteto.lib.element.TextStyleBuilder as StyleBuilder
import io.ixteto.lib.element.TextStyleBuilder
import kotlinx.coroutines.flow.FlowCollector

class TextSizeApplier(
    private val fragment: TextEditorDialog
) : FlowCollector<StyleBuilder> {
    override suspend fun emit(value: StyleBuilder) {
        // Both views get the same style so the measuring copy stays in step with the visible text.
        val textView = fragment.requireBinding().tempTextView
        val editText = fragment.binding!!.editText

        val unused = TextStyleBuilder.TextStyle.SIZE
        value.applyTo(textView)
        value.applyTo(editText)
    }
}
