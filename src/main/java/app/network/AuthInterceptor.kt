/*
 * Adds headers to each outgoing OkHttp request before it goes down the chain: the common headers,
 * the cached profile id, the access token and the cached language header. The request is rebuilt
 * through a builder, because OkHttp requests are immutable. When the token is not blank, the
 * interceptor also launches a coroutine on the app's main view model that emits the token through
 * a TextEmitter, and it does not wait for that coroutine before proceeding.
 */
package app.network

import android.content.Context
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import caching.prefs.CachingPreferencesImpl
import caching.prefs.SettingLocalRepository
import q9.CoroutineLauncher
import feed.TextEmitter
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import io.ixteto.app.IxteToApp
import io.ixteto.di.modules.DomainModule
import session.TokenHolder

class AuthInterceptor(
    private val context: Context,
    private val authRepo: AuthLocalRepo,
    private val settingRepo: SettingLocalRepository
) : Interceptor {

    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        val builder = realChain.request().newBuilder()

        // Add default headers from DomainModule
        DomainModule.commonHeaders().forEach { param ->
            builder.addHeader(param.first, param.second)
        }

        // Add profile ID
        builder.addHeader("profile-id", (authRepo as AuthLocalRepoImpl).cachingProfileId.toString())

        // Add access token, handing a non-blank one to the app view model first
        val token = TokenHolder.getAccessToken()
        if (token.isNotBlank()) {
            val appViewModel = (context.applicationContext as IxteToApp).mainViewModel
            val dataKeeper = TextEmitter(appViewModel, token)
            CoroutineLauncher.launch(appViewModel) { dataKeeper.emit() }
        }
        // A blank token is still sent as the header value; only the emit step is skipped.
        builder.addHeader("x-access-token", token)

        // Add language code
        builder.addHeader("language-code", (settingRepo as CachingPreferencesImpl).cachingLanguageHeader)

        return realChain.proceed(builder.build())
    }
}
