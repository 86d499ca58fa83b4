/*
 * Suspends the caller while the fragment's lifecycle runs, entering an empty block each time it
 * reaches CREATED.
 */
package app.deleteaccount

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.account.delete.DeleteFragment

class DeleteFragmentCreatedCollector(private val fragment: DeleteFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { }
    }
}
