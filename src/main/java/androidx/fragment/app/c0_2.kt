package androidx.fragment.app

import com.google.android.gms.tasks.OnFailureListener
import io.ixteto.ui.v2.login.LoginActivity
import login.LoginError

/**
 * The app's listeners that R8 grouped here (it is not AndroidX code; [kind] picks the listener).
 * 0: the login screen's Apple sign-in failed, which is reported as an Apple login error.
 */
class c0_2(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            else -> (target as LoginActivity).viewModel.dispatch(LoginError(e.localizedMessage ?: "Unknown error", "apple"))
        }
    }
}
