/*
 * Suspends while it passes each editorFlow value to an EditorFlowCollector.
 */
package app.editor2

suspend fun collectEditorFlow(dialog: TrimmingDialog) {
    dialog.viewModel.editorFlow.collect(
        EditorFlowCollector(dialog, 1)
    )
}
