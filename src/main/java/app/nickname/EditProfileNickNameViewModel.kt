package app.nickname

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.profile.follow.CheckNicknameFlow as CheckNickNameUseCase
import app.profile.follow.UpdateNicknameFlow as UpdateNicknameUseCase
import q9.launch
import app.profile.ProfileEditViewModel

class EditProfileNickNameViewModel(
    val checkNickNameUseCase: CheckNickNameUseCase,
    val updateNicknameUseCase: UpdateNicknameUseCase,
) : ProfileEditViewModel<NicknameAction, NicknameEvent>() {

    /**
     * Holds at most one job reference; nothing here cancels or replaces it.
     */
    var job: Job? = null

    /**
     * Lazy so the regex is built once, on first validation.
     */
    val nicknamePatternRegex by lazy {
        NickNameRules.PATTERN() as Regex
    }
    val nicknameLengthRegex by lazy {
        NickNameRules.LENGTH_PATTERN() as Regex
    }

    var nickname = ""

    /**
     * Replay of one lets a collector that resubscribes on resume see the last loading value
     * immediately.
     */
    val loadingState = MutableSharedFlow<Boolean>(replay = 1)

    val loadingStateFlow = loadingState.asSharedFlow()

    /**
     * Replay of one keeps the last error, so it is delivered again to each new collector.
     */
    val errorEvent = MutableSharedFlow<Boolean>(replay = 1)

    val errorEventFlow = errorEvent.asSharedFlow()

    /**
     * Null until the first CheckingNickName action; the input collector started in onInit reacts
     * to it.
     */
    val checkingNickNameState = MutableStateFlow<String?>(null)

    /**
     * Cast to Int because NickNameRules returns Any; mode 0 yields a string resource id.
     */
    val duplicateMessageId by lazy {
        NickNameRules.DUPLICATE_MESSAGE() as Int

    }

    val invalidLengthMessageId by lazy {
        NickNameRules.INVALID_LENGTH_MESSAGE() as Int
    }

    val invalidMessageId by lazy {
        NickNameRules.INVALID_MESSAGE() as Int
    }

    fun setLoading(loading: Boolean) {
        launch { loadingState.emit(loading) }
    }

    override fun onStart() {
        launch(NickNameInputCollector(this))
    }

    override suspend fun handleAction(action: NicknameAction) {
        when (action) {
            is CheckingNickName -> checkingNickNameState.value = action.nickname
            is UpdateNickName -> launch(NickNameValidationCollector(this, action.nickname))
        }
    }

    // What the nickname screen and its checks call the view model's parts by.

    /** The text typed so far, checked once typing pauses. */
    val query get() = checkingNickNameState

    /** The check of the typed text that runs now; a newer text cancels it. */
    var search: Job? by this::job

    fun emitState(event: NicknameEvent) = sendEffect(event)

    /** The save result's form (SaveNicknameLambda): the saved nickname, to the screen. */
    fun postEvent(event: NicknameEvent) = sendEffect(event)

    fun emitErrorMessage(messageId: Int) = showMessage(messageId, null)

    fun postError(messageId: Int, args: Int?) = showMessage(messageId, args)

    fun onNickNameChanged(nickname: String) = dispatch(CheckingNickName(nickname))

    fun updateNickName(nickname: String) = dispatch(UpdateNickName(nickname))

    /** The forms the Java result steps call (SetLoadingResultLambda, LoadingResultCollector). */
    companion object {
        @JvmStatic
        fun setLoading(viewModel: EditProfileNickNameViewModel, loading: Boolean) = viewModel.setLoading(loading)

        @JvmStatic
        fun getDuplicateMessageId(viewModel: EditProfileNickNameViewModel): Int = viewModel.duplicateMessageId
    }
}
