/*
 * Starts OtherProfileCheatListener each time the fragment's lifecycle reaches CREATED, and cancels
 * it whenever the lifecycle drops below that state.
 */
package app.qna.write

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [OtherProfileCheatListener] while the fragment is at least CREATED.
 */
class CollectWhenCreatedCoroutine(private val fragment: WriteQnaFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, OtherProfileCheatListener(fragment))
    }
}
