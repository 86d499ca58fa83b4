/*
 * Holds the creator screen's state. onAction launches one coroutine per action. FAQ lists fetched
 * by GetFaq pass through the faqEvents channel to the loop started in onStart, which binds them
 * into faqList. Application results go out on applyState, which can be reached under three names,
 * and the write button's profile goes out on messages.
 */
package app.creator

import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.creator.action.ApplyForCreator
import app.creator.action.FaqRequest
import app.creator.action.BindFaq
import app.creator.action.GetFaq
import app.creator.action.ClickWrite
import app.profile.follow.ProfileIdParamsB
import app.viewmodel.showError
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.faq.GetFAQUseCase
import app.profile.follow.ApplyForCreatorUseCase
import app.profile.follow.GetProfileInfoUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import recycler.ListItem

class CreatorViewModel(
    getProfileInfoUseCase: GetProfileInfoUseCase,
    val applyForCreatorUseCase: ApplyForCreatorUseCase,
    val authLocalRepo: AuthLocalRepo,
    val getFAQUseCase: GetFAQUseCase
) : BaseViewModel<FaqRequest>(0) {
    /**
     * Buffers one list, so a second send suspends until loadFaqsCoroutine takes the first.
     */
    val faqEvents = Channel<List<*>>(1)
    val faqToggle = MutableSharedFlow<Boolean>()
    val faqState: SharedFlow<Boolean> = faqToggle.asSharedFlow()
    /**
     * It has no replay, so a result emitted while nothing collects is lost, and emit waits until
     * every active collector has taken it.
     */
    val applyState = MutableSharedFlow<Boolean>()
    val applyStateFlow: SharedFlow<Boolean> = applyState.asSharedFlow()

    private val faqListState = MutableStateFlow<List<ListItem>>(emptyList())

    /** The FAQ list that the screen shows. */
    val faqList: StateFlow<List<ListItem>> = faqListState

    /** Emits once a creator application went through. */
    val applyDone: SharedFlow<Boolean> get() = applyStateFlow

    override suspend fun handleEvent(event: FaqRequest) {
        // Elements that aren't ListItem are dropped, so a list of other types binds as empty;
        // other events are ignored.
        if (event is BindFaq) faqListState.value = event.faqs.filterIsInstance<ListItem>()
    }

    override fun onStart() {
        // Starts the channel's only reader, which runs until viewModelScope ends; without it no
        // fetched list reaches faqList.
        viewModelScope.launch {
            loadFaqsCoroutine()
        }
    }

    override suspend fun onAction(action: FaqRequest) {
        when (action) {
            // Each tap launches its own request, so repeated taps run side by side.
            ApplyForCreator.INSTANCE ->
                viewModelScope.launch {
                    applyCreatorCoroutine(this)
                }

            is GetFaq ->
                viewModelScope.launch {
                    fetchSoundCoroutine(this, action.expandedId)
                }

            // The write button: the signed-in profile is loaded, and the screen's dialog depends on it (messages).
            ClickWrite -> viewModelScope.launch {
                profileInfo(ProfileIdParamsB(authLocalRepo.getCachingProfileId()))
                    .catch { showError(it) }
                    .collect { result -> if (result is BaseResult.Success) messages.emit(result.data as Profile) }
            }

            else -> Unit
        }
    }

    private val profileInfo = getProfileInfoUseCase

    /** The signed-in profile as the write button loaded it (FaqFlowCollectCoroutine shows its dialog). */
    val messages = MutableSharedFlow<Profile>()

    /** A creator application's result, under the name FaqEmitCoroutine sends it by. */
    val enabledFlow: MutableSharedFlow<Boolean> get() = applyState
}
