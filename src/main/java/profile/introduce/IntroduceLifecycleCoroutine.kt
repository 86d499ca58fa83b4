/*
 * Keeps the profile observation bound to the activity lifecycle, so collection runs only while the
 * activity is at least created.
 */
package profile.introduce

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [IntroduceObserveCoroutine] while the activity is at least created.
 */
class IntroduceLifecycleCoroutine( private val activity: EditProfileIntroduceActivity): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the activity is destroyed, restarting the observer whenever it re-enters
        // CREATED.
        activity.repeatOnLifecycle(
            state = Lifecycle.State.CREATED,
            block = IntroduceObserveCoroutine(activity)
        )
    }
}
