package app.benefits

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import app.viewmodel.showError
import app.viewmodel.loading
import androidx.lifecycle.viewModelScope
import io.ixteto.ui.fragments.main.benefits.model.BenefitsRefreshEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import galmerex.GalmeRexViewModel
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import recycler.ListItem
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import feed.AppViewModel
import org.koin.java.KoinJavaComponent

class BenefitsViewModel(val getEventsUseCase: GalmeRexViewModel) :
    BaseViewModel<Any?>() {

    val eventState = MutableStateFlow<Any?>(null)

    val eventUiState: StateFlow<Any?> = eventState.asStateFlow()

    /** The event rows that the screen lists. */
    val benefits: Flow<List<ListItem>> = eventState.map { (it as? List<*>)?.filterIsInstance<ListItem>().orEmpty() }

    /** Whether the list is loading, for the pull-to-refresh spinner. */
    val refreshing: Flow<Boolean> get() = loading

    fun onError(error: Throwable) = showError(error)

    override fun handleError(throwable: Throwable) = showError(throwable)

    override fun onStart() {
        // The first load runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            BenefitsEventsCollector(this@BenefitsViewModel)(this)
        }
    }

    /** The benefits shortcuts the user tapped (BenefitsShortcut), for the screen to open. */
    val shortcuts = MutableSharedFlow<BenefitsShortcut>(extraBufferCapacity = 1)

    /** The first shortcut: the daily attendance check. */
    fun onLiveClick() { shortcuts.tryEmit(BenefitsShortcut.ATTENDANCE) }

    /** The second shortcut: the missions. */
    fun onCelebClick() { shortcuts.tryEmit(BenefitsShortcut.MISSION) }

    /** The third shortcut: the points. */
    fun onUploadClick() { shortcuts.tryEmit(BenefitsShortcut.POINT) }

    /** The fourth shortcut: the wallet. */
    fun onMeClick() { shortcuts.tryEmit(BenefitsShortcut.WALLET) }

    /** The points banner: the missions, after the login check. */
    fun onRootClick() { shortcuts.tryEmit(BenefitsShortcut.BANNER) }

    // The values that the screen's clicks report (BenefitsClickHandler), from the signed-in user's data.

    val authLocalRepo: AuthLocalRepo by lazy { KoinJavaComponent.get(AuthLocalRepo::class.java) }

    /** The signed-in user's profile id. */
    fun currentCategory(): Int = authLocalRepo.getCachingProfileId()

    /** The user's points as last loaded (the wallet event's point). */
    fun currentTab(): String = KoinJavaComponent.get<AppViewModel>(AppViewModel::class.java).balances.value.orEmpty()

    /** The user's watcher level. */
    fun currentType(): String? = (authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()?.watchToEarnType

    override suspend fun handleEvent(event: Any?) {
        if (event is BenefitsRefreshEvent) {
            // Each refresh starts a new collection; earlier ones are not cancelled and may still
            // be running.
            viewModelScope.launch {
                BenefitsEventsCollector(this@BenefitsViewModel)(this)
            }
        }
    }
}
