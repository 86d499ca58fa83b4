/*
 * Holds the blocked-users screen state and handles its two intents. A fetch intent loads blocked
 * users from the settings repository into blockUsersState, which feeds uiState2. An unblock intent
 * runs the unblock use case, shows loading around it, and issues a fetch again on each result.
 * Work runs in viewModelScope, so processIntent returns before a request finishes.
 */
package app.block

import androidx.lifecycle.viewModelScope
import chat2.ChannelListCombiner
import app.blocking.BlockAction as BlockIntent
import app.blocking.GetBlockUsers
import app.blocking.UnBlockItemClicked
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.doWhenSuccessNoDataCoroutine
import app.attendance.intent.BlockItem
import app.attendance.intent.EmptyData as EmptyItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.prefs2.AuthLocalRepo
import app.profile.follow.UnblockProfileParams as ProfileIdParams
import app.profile.follow.UnBlockProfileUseCase
import setting.usecase.SettingRepoHolder
import app.viewmodel.BaseViewModel

class BlockViewModel(
    val settingUseCase: SettingRepoHolder,
    val authLocalRepo: AuthLocalRepo,
    private val unBlockProfileUseCase: UnBlockProfileUseCase,
) : BaseViewModel<BlockIntent>(0) {

    /** Whether the screen shows its loading indicator while a request runs. */
    val loading = MutableStateFlow(false)

    /** The one-time events the screen shows (errors, loading), as its observeFlows subscribes to them. */
    val events get() = eventFlow

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** Shows a failed request to the user. */
    fun showError(error: Throwable?) {
        if (error != null) handleException(error)
    }

    /**
     * Starts empty so uiState2 has a value before the first fetch; only processIntent writes to
     * it.
     */
    private val blockUsersState = MutableStateFlow(emptyList<Any>())

    /**
     * Every source is a StateFlow and so always holds a value, which lets combine emit at once;
     * the inline EmptyItem flow is never updated, so it only ever supplies its first value.
     */
    val uiState2 = combine(
        blockUsersState,
        MutableStateFlow(EmptyItem()),
        ChannelListCombiner(2, null)
    ).distinctUntilChanged()

    override suspend fun processIntent(intent: BlockIntent) {
        if (intent == GetBlockUsers.INSTANCE) {
            viewModelScope.launch {
                // On success each user becomes a BlockItem keyed by its id as text; success
                // without data clears the list.
                settingUseCase.settingRepository.getBlockUsers()
                    .doWhenSuccessCoroutine { blockUsersState.value = it.map { user -> BlockItem(user.id.toString(), user) } }
                    .doWhenSuccessNoDataCoroutine { blockUsersState.value = emptyList() }
                    .doWhenFailureCoroutine { showError(it) }
            }
        } else if (intent is UnBlockItemClicked) {
            val blockedProfileId = intent.profileId
            viewModelScope.launch {
                // onCompletion comes after catch, so loading is hidden after success and after a
                // caught error alike; each emitted result triggers a refetch.
                unBlockProfileUseCase.invoke(ProfileIdParams(blockedProfileId))
                    .onStart { showLoading() }
                    .catch { showError(it) }
                    .onCompletion { hideLoading() }
                    .collect { processIntent(GetBlockUsers.INSTANCE) }
            }
        }
    }
}
