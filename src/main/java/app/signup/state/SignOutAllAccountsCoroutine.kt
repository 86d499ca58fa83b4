/*
 * Clears the view model's state, then signs the user out of LINE, Kakao, Facebook, Google and
 * Firebase, empties the session cache and starts a new anonymous Firebase sign-in.
 */
package app.signup.state

import app.login.phone.LoginPhoneViewModel as SessionStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.linecorp.linesdk.api.LineApiClientBuilder
import io.ixteto.th.R
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

    suspend fun SignUpViewModel.signOutAllAccounts() {
        resetState()
        // Each provider logout has its own try block, so one that fails does not skip the rest.
        // Its error is discarded.
        try {
            LineApiClientBuilder(
                context, getLineChannelId(false)
            ).build().logout()
        } catch (e: Exception) {
        }
        try {
            // IGNORE's invoke does nothing, so the result passed to the Kakao logout callback is
            // dropped.
            com.kakao.sdk.user.UserApiClient.instance.logout(DialogActionHandler.IGNORE)
        } catch (e: Exception) {
        }
        try {
            com.facebook.login.LoginManager.getInstance().logOut()
        } catch (e: Exception) {
        }
        try {
            // The Google client is built with the id-token option, and the Task returned by
            // signOut is not awaited.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.GOOLE_CLIENT_ID))
                .build()
            val googleClient = GoogleSignIn.getClient(context, options)
            googleClient.signOut()
        } catch (e: Exception) {
        }
        // Firebase sign-out sits outside any try block, so an exception here ends the function
        // before the cache is cleared.
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        SessionStore.sessionCache.clear()
        // The anonymous sign-in completes asynchronously through the listener, and this function
        // returns without waiting for it.
        auth.signInAnonymously().addOnCompleteListener(androidx.fragment.app.c0_2(this, 2))
    }

/** Runs [signOutAllAccounts], as the view model launches it. */
class SignOutAllAccountsCoroutine(private val viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.signOutAllAccounts()
}
