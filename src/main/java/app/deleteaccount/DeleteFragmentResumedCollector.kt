/*
 * Runs the block that DeleteFragmentLaunchLambda builds each time the fragment reaches RESUMED,
 * cancels it when the fragment falls below RESUMED, and returns once the lifecycle is destroyed.
 */
package app.deleteaccount

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.account.delete.DeleteFragment
import kotlinx.coroutines.CoroutineScope

class DeleteFragmentResumedCollector(private val fragment: DeleteFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, DeleteFragmentLaunchLambda(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
