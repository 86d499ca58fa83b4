/*
 * Collects the editor view model's editor state flow with collectLatest, passing each state to
 * EditorStateCollector.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

class ActivityWorkflowCollector(private val activity: UploadActivity) {
    suspend operator fun invoke() {
        activity.editorViewModel.editorStateFlow.collectLatest(EditorStateCollector(activity))
    }}
