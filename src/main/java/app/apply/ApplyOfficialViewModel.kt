/*
 * Holds the official-application form: six text fields as state flows, a flag telling whether all
 * are filled, and a replaying result stream. An ApplyAction intent, from submit or the click
 * handler, launches ApplyFormSubmitCollector on the current field values.
 */
package app.apply

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import app.viewmodel.showError
import app.viewmodel.loading
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.profile.follow.ApplyOfficialFlow
import app.viewmodel.BaseViewModel

class ApplyOfficialViewModel(
    val applyForOfficialUseCase: ApplyOfficialFlow,
) : BaseViewModel<ApplyOfficialIntent>(0) {

    val nameInput = MutableStateFlow("")
    val emailInput = MutableStateFlow("")
    val phoneInput = MutableStateFlow("")
    val addressInput = MutableStateFlow("")
    val introInput = MutableStateFlow("")
    val reasonInput = MutableStateFlow("")

    /**
     * True only when every field is a non-blank string, so a name of only spaces gives false; the
     * first value, from the empty fields, is false.
     */
    val formFilled: LiveData<Any?> = CombinedFieldsFlow(
        arrayOf<Flow<String>>(
            nameInput,
            emailInput,
            phoneInput,
            addressInput,
            introInput,
            reasonInput,
        ) as Serializable,
        0,
    ).asLiveData(viewModelScope.coroutineContext)

    /**
     * Replay 1 lets a collector that subscribes late still receive the last result.
     */
    override val eventFlow = MutableSharedFlow<Boolean>(replay = 1)
    val eventEmitter: SharedFlow<Boolean> = eventFlow.asSharedFlow()

    /** The loading flags of a submission, for the form's indicator. */
    val data: Flow<Boolean> get() = loading

    /** Emits true once the application went through, so the screen can close. */
    val applyCompleted: SharedFlow<Boolean> get() = eventEmitter

    /** The form starts empty: there is nothing to fetch before the user types. */
    fun loadForm() = Unit

    fun submit() = sendIntent(ApplyAction.INSTANCE)

    override suspend fun processIntent(intent: ApplyOfficialIntent) {
        if (intent == ApplyAction.INSTANCE) {
            // A new job per intent, cancelled with viewModelScope when the view model is cleared.
            viewModelScope.launch(block = ApplyFormSubmitCollector(this))
        }
    }
}
