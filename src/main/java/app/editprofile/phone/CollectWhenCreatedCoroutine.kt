/*
 * Runs a PhoneActivityLaunchLambda for the activity each time its lifecycle reaches CREATED. The
 * lambda is cancelled when the lifecycle falls below CREATED, and the call suspends until the
 * lifecycle is destroyed.
 */
package app.editprofile.phone

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity
import kotlinx.coroutines.CoroutineScope

class CollectWhenCreatedCoroutine(val activity: EditProfilePhoneActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, PhoneActivityLaunchLambda(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
