package androidx.fragment.app

import app.signup.state.RestartApp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import io.ixteto.ui.v2.login.LoginActivity
import login.LoginError

/**
 * The app's listeners that R8 grouped here (it is not AndroidX code; [kind] picks the listener).
 * 0: the login screen's Apple sign-in failed, which is reported as an Apple login error.
 * 2: the given-up sign-up has signed in again as a guest, so the app starts again.
 */
class c0_2(private val target: Any, private val kind: Int) : OnFailureListener, OnCompleteListener<AuthResult> {
    override fun onFailure(e: Exception) {
        when (kind) {
            else -> (target as LoginActivity).viewModel.dispatch(LoginError(e.localizedMessage ?: "Unknown error", "apple"))
        }
    }

    override fun onComplete(task: Task<AuthResult>) {
        when (kind) {
            else -> (target as SignUpViewModel).sendEvent(RestartApp.INSTANCE)
        }
    }
}
