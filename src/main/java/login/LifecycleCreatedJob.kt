package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Restarts the observer launcher each time the activity reaches CREATED, cancelling it when
 * lifecycle drops below.
 */
suspend fun LoginActivity.LifecycleCreatedJob() {
    // The launcher receives the activity itself, not the repeatOnLifecycle coroutine scope.
    repeatOnLifecycle(Lifecycle.State.CREATED) { (LoginObserverLauncher(this@LifecycleCreatedJob, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
}

/** The same, with the activity passed as an argument, as the activity calls it. */
@JvmName("LifecycleCreatedJobOf") // the extension form above holds the JVM name LifecycleCreatedJob
suspend fun LifecycleCreatedJob(activity: LoginActivity) = activity.LifecycleCreatedJob()
