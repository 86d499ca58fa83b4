/*
 * Runs NickNameLaunchLambda each time the activity reaches at least CREATED, and cancels it
 * whenever the lifecycle drops below that state.
 */
package app.nickname

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import kotlinx.coroutines.CoroutineScope

internal class CreatedLifecycleCollector(
    private val activity: EditProfileNickNameActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, NickNameLaunchLambda(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
