/*
 * Receives activity results from Google or LINE sign-in, chosen by the provider number, and turns
 * each one into a view model event. A successful result becomes a credential or token request. A
 * missing token or a failure becomes a LoginError tagged with the provider. User cancellation only
 * hides loading.
 */
package login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.GoogleAuthProvider
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import io.ixteto.ui.v2.login.LoginActivity
import timber.log.Timber
import util.ErrorNotifier

/**
 * Handles login results for Google and LINE sign-in.
 */
class LoginResultHandler(
    private val activity: LoginActivity,
    private val provider: Int,
) : ActivityResultCallback<ActivityResult> {
    /**
     * Provider 0 selects Google, and every other value, not only 1, is treated as LINE.
     */
    override fun onActivityResult(result: ActivityResult) =
        when (provider) {
            0 -> onGoogleResult(result)
            else -> onLineResult(result)
        }

    private fun onGoogleResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // With no status in the extras, statusCode is null, which matches neither code, so the
            // error notice is shown.
            val status = data?.extras?.getParcelable<Status>("googleSignInStatus")
            val statusCode = status?.statusCode
            // 16 and 12501 are cancellations by the user
            if (statusCode != 16 && statusCode != 12501) {
                ErrorNotifier.show(activity, activity)
            }
            activity.viewModel.hideLoading()
        } else {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException for a failed sign-in, and the catch below turns
                // it, or any other exception, into a google LoginError.
                val idToken = task.getResult(ApiException::class.java).idToken
                if (idToken != null) {
                    // Only the ID token is passed, and the access token argument is null.
                    val credential = GoogleAuthProvider.getCredential(idToken, null)
                    activity.viewModel.emit(CredentialSignInRequest(credential, "google"))
                } else {
                    activity.viewModel.emit(LoginError("No token", "google"))
                }
            } catch (e: Exception) {
                Timber.d("Google exception: ${e.message}")
                activity.viewModel.emit(LoginError(e.localizedMessage ?: "Unknown error", "google"))
            }
        }
    }

    private fun onLineResult(result: ActivityResult) {
        val loginResult: LineLoginResult = LineLoginApi.getLoginResultFromIntent(result.data)

        with(loginResult) {
            Timber.d(responseCode.toString())
            // 0 is a successful login; 1 and 4 end without an error
            when (responseCode.ordinal) {
                0 -> {
                    val token = lineCredential?.accessToken?.tokenString
                    if (token != null) {
                        activity.viewModel.emit(LineCredentialRequest(token))
                    } else {
                        activity.viewModel.emit(LoginError("No token", "line"))
                    }
                }

                1, 4 -> activity.viewModel.hideLoading()
                else -> {
                    Timber.tag("ERROR").d("Login FAILED!")
                    Timber.tag("ERROR").d(errorData.toString())
                    activity.viewModel.hideLoading()
                    // Here loading is hidden before the error event, while the success branch
                    // above emits without hiding it.
                    activity.viewModel.emit(LoginError(errorData.toString(), "line"))
                }
            }
        }
    }
}
