/*
 * Logs the user out. The chat session is released using cached ids, then each social sign-in SDK
 * is signed out in its own try block, so one failing SDK does not stop the others. The tracker
 * user is then cleared, and finally the repository's logout result is emitted as the flow's only
 * value.
 */
package io.ixteto.domain.usecases.auth

import app.analytics.TrackerHub
import android.content.Context
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.api.LineApiClientBuilder
import io.ixteto.app.initializer.SendbirdApp
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.th.R
import kotlinx.coroutines.flow.FlowCollector
import com.kakao.sdk.user.UserApiClient as OAuthManager
import app.prefs2.AuthLocalRepo
import io.ixteto.core.data.model.BaseResult as Resource
import usecase.FlowUseCase

class LogoutUserUseCase(
    val context: Context,
    val authRepo: AuthRepository,
    val authLocalRepo: AuthLocalRepo
) : FlowUseCase<Unit, Resource<Boolean>>() {

    suspend fun logout3(collector: FlowCollector<Resource<Boolean>>) {
        // This call sits outside any try block, so if it throws, no SDK sign-out runs and nothing
        // is emitted.
        SendbirdApp.release(authLocalRepo.getCachingProfileId(), authLocalRepo.getCachingFcmToken(), authLocalRepo.isEverConnectedSendbird())
        try {
            LineApiClientBuilder(
                context,
                getLineChannelId(false)
            ).build().logout()
        } catch (ignore: Exception) {}
        try {
            // The callback is empty, so the result of this sign-out is never checked and the flow
            // goes on without waiting for it.
            OAuthManager.instance.logout { }
        } catch (ignore: Exception) {

        }
        try {
            LoginManager.getInstance().logOut()
        } catch (ignore: Exception) {

        }
        try {
            // The options are rebuilt with the same client id request, so GoogleSignIn.getClient
            // returns a client for that configuration to sign out. The Task from signOut is not
            // awaited.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.GOOLE_CLIENT_ID))
                .build()

            val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
            mGoogleSignInClient.signOut()
        } catch (ignore: Exception) {

        }
        // Touches the tracker object so that it is initialized.
        TrackerHub
        com.bumptech.glide.ViewHelpers.clearTrackerUser()
        // By this point every sign-out above has been attempted, whether or not it succeeded, so
        // the emitted value reflects only authRepo.logout.
        collector.emit(authRepo.logout())
    }

    /**
     * Entry point used by FlowUseCase. params is Unit, so there is nothing to forward.
     */
    override suspend fun execute(collector: FlowCollector<Resource<Boolean>>, params: Unit) {
        logout3(collector)
    }

    fun getLineChannelId(isDev: Boolean): String = nativelib.NativeLib.lineChannelId()
}
