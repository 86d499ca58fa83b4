package io.ixteto.ui.v2.login.linkprovider

import androidx.databinding.ViewDataBinding
import app.actions.AuthHost
import app.prefs2.AuthLocalRepo
import io.ixteto.data.repo.local.secure.SecurePreferences
import org.koin.android.ext.android.get

/** The signed-in user's settings that the link-provider screens read and change. */
class UserSession(private val prefs: SecurePreferences, val profileRepository: AuthLocalRepo) {
    /** The login method the account now uses ("google", "line", ...). */
    fun setLoginProvider(provider: String) {
        prefs.loginMethod = provider
    }

    fun getLanguageCode(): String = prefs.language
}

fun AuthHost.getUserSession(): UserSession = UserSession(get(), get())

fun AuthHost.getBinding(): ViewDataBinding = binding

/** Handles the view model's base events (messages, errors) as the screen's other streams. */
fun AuthHost.observeBaseEvents(events: kotlinx.coroutines.flow.Flow<*>) = handleStreamMessage(events)

/** The app-wide view model the link-provider screens report to. */
fun AuthHost.getSharedViewModel(): feed.AppViewModel = appViewModel()

/** Hands [event] to the app-wide view model as an intent. */
fun feed.AppViewModel.sendEvent(event: Any) = sendIntent(event)
