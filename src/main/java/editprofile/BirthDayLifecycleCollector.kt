/*
 * Builds a coroutine block that runs the EditProfileBirthDaySaveCoroutine step while the activity
 * is at least CREATED, and restarts it each time the activity reaches that state again.
 */
package editprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.birthday.EditProfileBirthDayActivity
import kotlinx.coroutines.CoroutineScope

fun birthDayLifecycleCollector(activity: EditProfileBirthDayActivity): suspend CoroutineScope.() -> Unit = {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED, EditProfileBirthDaySaveCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
}
