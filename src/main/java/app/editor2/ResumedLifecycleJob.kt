/*
 * Hands the editor jobs to repeatWhileInState for the RESUMED lifecycle state.
 */
package app.editor2

import androidx.lifecycle.Lifecycle
import lifecycle.repeatWhileInState

private suspend fun TrimmingDialog.ResumedLifecycleJob() {
    repeatWhileInState(Lifecycle.State.RESUMED, LaunchEditorJobs())
}
