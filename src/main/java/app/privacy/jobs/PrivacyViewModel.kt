package app.privacy.jobs

import app.profile.follow.PostPrivateProfileAction
import app.profile.follow.PrivateProfileParams
import app.viewmodel.BaseViewModel
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.maintenance.MaintenanceDispatcherLambda as ErrorTransform
import app.errors.AppError
import app.viewmodel.MapErrorCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import profile.settings.UpdatePrivateProfile
import q9.CoroutineLauncher
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class PrivacyViewModel
    (
    val authLocalRepo: AuthLocalRepo,
    private val updatePrivateProfile: PostPrivateProfileAction
) : BaseViewModel<UpdatePrivateProfile>(0) {


    override fun onStart() {
        CoroutineLauncher.launch(this, LinkAction(this, null))
    }

    override suspend fun processIntent(action: UpdatePrivateProfile) {
        // The type check always holds for this parameter type.
        if (action is UpdatePrivateProfile) {

            // The same flag is given to the error handler and to both collector arguments, so
            // every outcome reports against the requested value.
            val flag: Boolean = action.isPrivate
            CoroutineLauncher.launch(this) {
                updatePrivateProfile.execute(PrivateProfileParams(flag))
                    .onStart(JobRestartCoroutine(this@PrivacyViewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
                    .catch(ErrorHandlerCoroutine(this@PrivacyViewModel, null, flag) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
                    .onCompletion(ErrorTransform(null, this@PrivacyViewModel, 8) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit).collect(ResultCollector(this@PrivacyViewModel, flag, flag))
            }
        }
    }


    // replay = 1 lets a late subscriber receive the last emitted privacy value at once.
    val privacyFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1)

    var job: Job? = null

    /** The pending refresh after an update (JobRestartCoroutine keeps at most one). */
    @JvmField
    var privacySessionJob: Job? = null

    /** Whether the privacy screen shows its loading indicator while the change is posted. */
    val loading = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** A change still posted after 500 ms shows the loading (PrivacyRefreshDelay); its end hides it (MaintenanceDispatcherLambda 8). */
    override fun refresh() {
        loading.value = true
    }

    override fun load() {
        loading.value = false
    }

    /** A failed change goes to the screen as its error (MapErrorCoroutine), which shows it (CollectPrivacyEventJob). */
    override fun handleError(throwable: Throwable) {
        viewModelScope.launch { MapErrorCoroutine(this@PrivacyViewModel, throwable).run() }
    }

    val privacyEvents: Flow<AppError> get() = eventFlow.filterIsInstance()

    /** The privacy value, under the name the creator-flag step emits it by. */
    val _privacyFlow: MutableSharedFlow<Boolean> get() = privacyFlow

    /** A failed update, reported as the screen's error. */
    fun reportError(error: io.ixteto.base.error.ErrorDescription) = handleError(error)

    val sharedPrivacyFlow: SharedFlow<Boolean> =
        privacyFlow.asSharedFlow()

    fun isPrivate(): Boolean {
        val myProfile = (authLocalRepo as AuthLocalRepoImpl).cachingMyProfile
        // A missing cached profile counts as public, so this returns false when nothing is cached.
        return !(myProfile?.isPublic ?: true)
    }
}
