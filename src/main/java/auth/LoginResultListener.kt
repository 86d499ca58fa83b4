package auth

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The Facebook login button's callback as the app's screens implement it: a login hands its result
 * on to [handleLoginResult]; a cancelled or failed login leaves the screen as it was.
 */
interface LoginResultListener : FacebookCallback<LoginResult> {
    fun handleLoginResult(result: LoginResult)

    override fun onSuccess(result: LoginResult) = handleLoginResult(result)

    override fun onCancel() {}

    override fun onError(error: FacebookException) {}
}
