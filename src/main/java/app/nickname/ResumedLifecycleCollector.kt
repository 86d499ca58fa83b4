/*
 * While the activity is at least RESUMED, runs the loading and error collectors as two sibling
 * coroutines; both are cancelled on leaving RESUMED and relaunched on resuming.
 */
package app.nickname

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResumedLifecycleCollector(
    private val activity: EditProfileNickNameActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            launch(block = LoadingStateCollector(activity))
            launch(block = ErrorEventCollector(activity))
        }
    }
}
