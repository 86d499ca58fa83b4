package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.login.LoginActivity

/**
 * Relaunches whenever the activity resumes and cancels once it pauses.
 */
suspend fun LoginActivity.ResumedStateJob() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) { LoginActivityLauncher(activity = this@ResumedStateJob) }
}
