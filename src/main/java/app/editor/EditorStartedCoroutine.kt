/*
 * Runs EditorSetupLaunchTask each time the activity reaches STARTED, cancels it when the activity
 * drops below STARTED, and starts it again on the next start.
 */
package app.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.BaseVideoEditorBinding
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

class EditorStartedCoroutine(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so this coroutine lasts as
        // long as the activity.
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            EditorSetupLaunchTask(binding, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }
}
