package app.settings

import android.content.Intent
import app.actions.AuthHost
import app.settings.logout.LogoutClientAndRestartApp
import app.settings.logout.ShowShareUrl
import feed.AppViewModel
import io.ixteto.ui.fragments.setting.SettingFragment
import kotlinx.coroutines.flow.FlowCollector

/** Handles the settings view model's effects: shares the profile link, or restarts the app after log-out. */
internal fun SettingFragment.actionEffect(): FlowCollector<Any?> = FlowCollector { effect ->
    when (effect) {
        is ShowShareUrl -> startActivity(
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, effect.url), null)
        )
        is LogoutClientAndRestartApp -> (activity as? AuthHost)?.logout()
    }
}

/** Reloads the signed-in user's information from the server, then runs [onDone]. */
internal suspend fun AppViewModel.fetch(onDone: () -> Unit) {
    authRepository.getUserInfo()
    onDone()
}

/** The signed-in account the settings rows log their events for. */
internal val SettingFragment.screen: app.prefs2.AuthLocalRepo get() = viewModel.authLocalRepo

/** The account's id: its cached profile id. */
internal val app.prefs2.AuthLocalRepo.id: Int get() = cachingProfileId
