package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Relaunches whenever the activity resumes and cancels once it pauses.
 */
suspend fun LoginActivity.ResumedStateJob() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) { (LoginActivityLauncher(this@ResumedStateJob, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
}

/** The same, with the activity passed as an argument, as the activity calls it. */
@JvmName("ResumedStateJobOf") // the extension form above holds the JVM name ResumedStateJob
suspend fun ResumedStateJob(activity: LoginActivity) = activity.ResumedStateJob()
