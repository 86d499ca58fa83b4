/*
 * Runs a GenderSaveLauncher in a coroutine scope while the activity is at least CREATED.
 * repeatOnLifecycle cancels that block when the lifecycle falls below CREATED and restarts it if
 * the lifecycle returns.
 */
package profilegender

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity
import kotlinx.coroutines.CoroutineScope

internal class GenderLifecycleCollector(
    private val self: EditProfileGenderActivity
) {
    suspend fun run() {
        self.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (GenderSaveLauncher(self, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
