/*
 * Handles results from provider sign-in screens for LinkProviderSelectActivity, with kind choosing
 * the reader: 0 reads a Google sign-in result and any other value reads a LINE login result.
 * Outcomes reach the activity's view model as SaveCredential or LoginError intents, or appear as
 * the activity's popups. Cancelled and aborted cases call load() on the view model.
 */
package account.linking

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.GoogleAuthProvider
import com.linecorp.linesdk.auth.LineLoginApi
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity
import timber.log.Timber

class LinkProviderResultCallback(private val activity: LinkProviderSelectActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        when (kind) {
            0 -> {
                val ar = activityResult
                Timber.d("result, " + ar.resultCode)
                // Any result code other than RESULT_CANCELED is parsed as a possible sign-in,
                // while the cancelled branch below reads a status from the extras instead.
                if (ar.resultCode != Activity.RESULT_CANCELED) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(ar.data)
                    try {
                        // getResult throws ApiException when sign-in failed, and the catch below
                        // turns that or any other exception into a google LoginError.
                        val account = task.getResult(ApiException::class.java)
                        val idToken = account.idToken
                        Timber.d("idtoken " + if (idToken != null) "received" else "null")
                        if (idToken != null) {
                            // Only the ID token is given to the Firebase credential, with null as
                            // the access token.
                            activity.viewModel.sendIntent(SaveCredential(GoogleAuthProvider.getCredential(idToken, null)))
                        } else {
                            activity.viewModel.sendIntent(LoginError("No token", "google"))
                        }
                    } catch (error: Exception) {
                        Timber.d("Google exception: ${error.message}")
                        activity.viewModel.sendIntent(
                            LoginError(
                                message = error.localizedMessage ?: "Unknown error",
                                method = "google",
                            ),
                        )
                    }
                } else {
                    // A missing Status leaves statusCode null, so that case falls through to the
                    // popup branch.
                    val status: Status? = ar.data?.extras?.getParcelable("googleSignInStatus")
                    val statusCode = status?.statusCode
                    if (statusCode == 16 || statusCode == 12501) {
                        Timber.d("Google Canceled, Unknow Error")
                    } else {
                        activity.showExistPopup()
                    }
                    // The state is reloaded on every cancelled path, whether or not the popup was
                    // shown.
                    activity.viewModel.load()
                }
            }
            else -> {
                val ar = activityResult
                val loginResult = LineLoginApi.getLoginResultFromIntent(ar.data)

                Timber.v(loginResult.responseCode.toString())
                // Ordinal 0 carries the credential; 1 and 4 only reload the state.
                when (loginResult.responseCode.ordinal) {
                    0 -> {
                        // A null credential, access token or string gives the "No token" error
                        // instead of the confirm popup.
                        val token = loginResult.lineCredential?.accessToken?.tokenString
                        if (token != null) {
                            activity.showConfirmPopup(token)
                        } else {
                            activity.viewModel.sendIntent(LoginError("No token", "line"))
                        }
                    }
                    1, 4 -> {
                        activity.viewModel.load()
                    }
                    else -> {
                        Timber.tag("ERROR").d("Login FAILED!")
                        Timber.tag("ERROR").d(loginResult.errorData.toString())
                        // The state is reloaded before the error intent is sent, and the string
                        // form of errorData becomes the message.
                        activity.viewModel.load()
                        activity.viewModel.sendIntent(
                            LoginError(
                                loginResult.errorData.toString(),
                                "line",
                            ),
                        )
                    }
                }
            }
        }
    }
}
