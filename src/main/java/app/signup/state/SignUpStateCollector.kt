package app.signup.state

import android.os.Bundle
import app.util2.CoroutineLauncher
import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sign-up screen's handling of its view model's state: a step that is done moves the pager to
 * the next one; a finished sign-up opens the app; a given-up one (the app starts again as a guest)
 * restarts it, and one that goes back to the login closes the screen.
 */
class SignUpStateCollector(private val activity: SignUpActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pager = (activity.binding as app.binding.ProgressPagerBindingBase).pager
        when (value) {
            is UserCreatedSuccessful, is UpdateBirthdaySuccessful -> pager.currentItem = pager.currentItem + 1
            is DoneSignUp -> {
                val extras = Bundle()
                extras.putString("deep_link", activity.intent.getStringExtra("deep_link"))
                CoroutineLauncher.startMainActivity(activity, extras)
                activity.finish()
            }
            is RestartApp -> {
                CoroutineLauncher.startMainActivity(activity, null)
                activity.finish()
            }
            is BackToLogin -> activity.finish()
        }
    }
}
