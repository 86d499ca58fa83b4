package app.creator

import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.creator.action.ApplyForCreator
import app.creator.action.CreatorsAction
import app.creator.action.FaqRequest
import app.creator.action.BindFaq
import app.creator.action.GetFaq
import app.creator.action.ClickWrite
import io.ixteto.ui.v2.settings.offical.SettingApplyOfficialActivity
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
) : BaseViewModel<CreatorsAction>(0) {
    /**
     * Capacity 1 lets one FAQ list wait unread before senders suspend.
     */
    val faqEvents = Channel<List<*>>(1)
    val faqState: SharedFlow<Boolean> = MutableSharedFlow<Boolean>().asSharedFlow()
    val applyState = MutableSharedFlow<Boolean>()
    val applyStateFlow: SharedFlow<Boolean> = applyState.asSharedFlow()

    private val faqListState = MutableStateFlow<List<ListItem>>(emptyList())

    /** The FAQ list that the screen shows. */
    val faqList: StateFlow<List<ListItem>> = faqListState

    /** Emits once a creator application went through. */
    val applyDone: SharedFlow<Boolean> get() = applyStateFlow

    override suspend fun handleEvent(event: CreatorsAction) {
        if (event is BindFaq) faqListState.value = event.faqs.filterIsInstance<ListItem>()
    }

    override fun onStart() {
        // The consumer starts at init so that lists sent later have a reader.
        viewModelScope.launch {
            loadFaqsCoroutine()
        }
    }

    override suspend fun onAction(action: CreatorsAction) {
        when (action) {
            ApplyForCreator.INSTANCE ->
                viewModelScope.launch {
                    // Each action starts its own coroutine, so repeated requests can run at the
                    // same time.
                    applyCreatorCoroutine(this)
                }

            is GetFaq ->
                viewModelScope.launch {
                    fetchSoundCoroutine(this, action.expandedId)
                }

            // The write button opens the creator application form; the screen starts it for a result.
            ClickWrite -> openWriteEvent.emit(SettingApplyOfficialActivity::class.java)

            else -> Unit
        }
    }

    /** The screen to start for a result (the creator application form), one emission per tap. */
    val openWriteEvent = MutableSharedFlow<Class<*>>()
}
