/*
 * Drives the account-deletion pager. On start it sends the pager its three page factories as one
 * effect, and it turns profile selection and next-page intents into page-move effects. The delete
 * screen collects state for these effects and loading for its spinner, while profile keeps the
 * last non-null selected profile, exposed read-only as profileState.
 */
package app.deleteaccount

import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.ui.actions.ClickProfile
import app.ui.actions.GetProfilesAction
import app.ui.actions.MoveNextAction
import app.ui.actions.MovePageAction
import app.ui.actions.MoveSelectPageAction
import app.ui.actions.OnTabPagerConfig
import app.ui.actions.SelectProfile
import app.ui.actions.DeleteSectionConfig as SettingsSectionConfig
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(val authLocalRepo: AuthLocalRepo) : BaseViewModel<Any>() {

    /** Whether the delete screen shows its loading indicator while a request runs. */
    val loading = MutableStateFlow(false)

    /** The one-time events the screen shows (errors, loading), as its observeFlows subscribes to them. */
    val events get() = eventFlow

    /**
     * Only a non-null selection overwrites this, so a SelectProfile with a null profile keeps the
     * previous value.
     */
    private val profile = MutableStateFlow<Profile?>(null)

    /** The view model's effects (the pager's pages, page moves), as the delete screen collects them. */
    val state get() = effectFlow
    val profileState = profile.asStateFlow()

    override fun onStart() {
        viewModelScope.launch {
            // The factories keep this order when mapped: reason page first, then page 1, then page
            // 2.
            val items = listOf(
                SettingsSectionConfig(
                    io.ixteto.ui.fragments.setting.account.delete.tabs.DeleteReasonFragment::newInstance
                ),
                SettingsSectionConfig(
                    io.ixteto.ui.fragments.setting.account.delete.tabs.DeletePage1Fragment::newInstance
                ),
                SettingsSectionConfig(
                    io.ixteto.ui.fragments.setting.account.delete.tabs.DeletePage2Fragment::newInstance
                )
            )
            // Only each config's factory goes into the effect; the configs themselves are not
            // sent.
            sendEffect(OnTabPagerConfig(items.map { it.factory }))
        }
    }

    /**
     * GetProfilesAction, ClickProfile and any unknown intent are accepted but change nothing.
     */
    override suspend fun processIntent(intent: Any) {
        when (intent) {
            is GetProfilesAction -> Unit
            is ClickProfile -> Unit
            is SelectProfile -> {
                intent.selectProfile?.let {
                    // The profile is stored before MovePageAction goes out, so anything reacting
                    // to the move already reads it from profileState.
                    profile.value = it
                    sendEffect(MovePageAction.instance)
                }
            }
            is MoveNextAction -> sendEffect(MoveSelectPageAction.instance)
            else -> Unit
        }
    }
}
