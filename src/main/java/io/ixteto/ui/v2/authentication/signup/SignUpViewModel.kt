package io.ixteto.ui.v2.authentication.signup

import android.content.Context
import feed.AppViewModel
import app.util2.CoroutineLauncher
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import app.profile.follow.CheckNicknameFlow as CheckNickNameUseCase
import app.profile.follow.UpdateBirthDayAction as UpdateProfileBirthdayUseCase
import app.profile.follow.UpdateUserGenderUseCase as UpdateProfileGenderUseCase
import app.region.RegionUseCase as SetRegionUseCase
import app.signup.state.AgeCheckJob
import app.signup.state.Cancel
import app.signup.state.EmitValueCoroutine
import app.signup.state.FlagOrJob
import app.signup.state.FlagXorJob
import app.signup.state.NicknameDebounceJob
import app.signup.state.NicknameFlowJob
import app.signup.state.ObserveQueryCoroutine
import app.signup.state.RegionSelectionLambda
import app.signup.state.RegisterNickname
import app.signup.state.SaveBirthday
import app.signup.state.SaveBirthdayEmitter
import app.signup.state.SaveGender
import app.signup.state.SaveGenderEmitter
import app.signup.state.SaveIntegerEmitter
import app.signup.state.SaveLoginMethod
import app.signup.state.SaveLoginMethodEmitter
import app.signup.state.SaveNickname
import app.signup.state.SaveNicknameEmitter
import app.signup.state.SaveRegion
import app.signup.state.SaveStep
import app.signup.state.SaveTermValue
import app.signup.state.SignOutAllAccountsCoroutine
import app.signup.state.SignUpAction
import signupflow.SignUpInitializers
import app.signup.state.SignUpSubmitJob
import app.signup.state.SkipTerm
import app.signup.state.TwoIntCalculator
import app.signup.state.UploadBirthdayTerm
import app.signup.state.UploadGenderTerm
import auth.signup.CreateUserAction as CreateUserUseCase
import app.auth.login.LoginUseCase as SaveUserUseCase
import app.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.signup.state.BirthdateCollector
import app.signup.state.NicknameCheckJob
import app.signup.state.collectSignUpFlow
import app.signup.state.SignUpErrorCollector
import app.signup.state.SignUpEvent
import app.signup.state.SignUpResultCollector
import app.signup.state.UserCreatedCollector
import auth.signup.SignUpParams
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SignUpViewModel(
    val context: Context,
    val updateProfileBirthdayUseCase: UpdateProfileBirthdayUseCase,
    val updateProfileGenderUseCase: UpdateProfileGenderUseCase,
    val checkNickNameUseCase: CheckNickNameUseCase,
    val createUserUseCase: CreateUserUseCase,
    val saveUserUseCase: SaveUserUseCase,
    @JvmField
    val appViewModel: AppViewModel,
    setRegionUseCase: SetRegionUseCase
) : BaseViewModel<Any>(0) {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance in the process.
         */
        val defaultLazy = lazy(SignUpInitializers.DEFAULT)

        /** The terms that must be accepted, one bit each. */
        val signUpKey get() = defaultLazy

        @JvmStatic
        fun getCounter(viewModel: SignUpViewModel): Int {
            // Reads the current value without suspending or waiting for pending emissions.
            return viewModel.counterState.value
        }

        @JvmStatic
        fun setIndex(viewModel: SignUpViewModel, index: Int) {
            // The index is not applied when setIndex returns; a launched coroutine emits it later.
            CoroutineLauncher.launch(viewModel, EmitValueCoroutine(index, viewModel, null))
        }
    }

    var loadingJob: Job? = null

    val genderLazy = lazy(SignUpInitializers.GENDER)

    val birthdayLazy = lazy(SignUpInitializers.BIRTHDAY)

    /**
     * Gender starts at 0, and genderFlow is a read-only view of it.
     */
    val genderState = MutableStateFlow(0)

    val genderFlow = genderState.asStateFlow()

    val nickNameState = MutableStateFlow("")

    val birthdayState = MutableStateFlow<Date?>(null)

    /**
     * Starts as "UNKNOWN" rather than an empty string.
     */
    val genderTypeState = MutableStateFlow("UNKNOWN")

    @JvmField // the sign-up steps' Java bodies read it as a field
    val stepState = MutableStateFlow(0)

    val stepFlow = stepState.asStateFlow()

    val pageState = MutableStateFlow(0)

    val pageFlow = pageState.asStateFlow()

    /**
     * StateFlows always hold a value, so this emits at once and again whenever the step or gender
     * changes.
     */
    val validationFlow = combine(stepState, genderState, TwoIntCalculator(0, null) as suspend (Int, Int) -> Int)

    val errorState = MutableStateFlow(0)

    /**
     * getNickName reads this flow, not nickNameState. The two are updated independently.
     */
    val nickNameValue = MutableStateFlow("")

    val counterState = MutableStateFlow(0)

    val regionLazy = lazy(SignUpInitializers.REGION)

    val countryLazy = lazy(SignUpInitializers.COUNTRY)

    val nickNameLazy = lazy(SignUpInitializers.NICKNAME)

    fun getNickName(): String = nickNameValue.value

    /**
     * Implemented in native code. Calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    fun getLineChannelId(isDev: Boolean): String = nativelib.NativeLib.lineChannelId()

    /** Starts the view model: the nickname checks and the handling of the screens' actions. */
    override fun load() = start()

    override fun onStart() {
        // Each call to onStart launches another coroutine. Earlier ones are not cancelled here.
        CoroutineLauncher.launch(this, NicknameDebounceJob(this, null))
    }

    /**
     * A non-SignUpAction intent throws ClassCastException, and unmatched actions are ignored.
     * Every branch only launches, so this returns before the work is done, and work from separate
     * actions may interleave.
     */
    override suspend fun processIntent(intent: Any) {
        val action = intent as SignUpAction
        when {
            action is SaveTermValue -> {
                // Both branches pass the same termsValue; isOn only selects the job.
                if (action.isOn()) {
                    val termsValue = action.getTermsValue()
                    CoroutineLauncher.launch(this, FlagOrJob(termsValue, this, null))
                } else {
                    val termsValue = action.getTermsValue()
                    CoroutineLauncher.launch(this, FlagXorJob(termsValue, this, null))
                }
            }

            action is SaveRegion -> {
                val region = action.region
                CoroutineLauncher.launch(this, RegionSelectionLambda(this, lazyOf(region), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            action is SaveNickname -> {
                val nickname = action.nickname
                CoroutineLauncher.launch(this, SaveNicknameEmitter(this, nickname, null))
            }

            action is SaveBirthday -> {
                val date = action.date
                CoroutineLauncher.launch(this, SaveBirthdayEmitter(this, date, null))
            }

            action is SaveGender -> {
                val gender = action.gender
                CoroutineLauncher.launch(this, SaveGenderEmitter(this, gender, null))
            }

            action is RegisterNickname -> {
                CoroutineLauncher.launch(this, NicknameFlowJob(this, null))
            }

            action is UploadBirthdayTerm -> {
                CoroutineLauncher.launch(this, AgeCheckJob(this, null))
            }

            action is UploadGenderTerm -> {
                CoroutineLauncher.launch(this, ObserveQueryCoroutine(this, null))
            }

            action is SaveStep -> {
                val step = action.getStep()
                CoroutineLauncher.launch(this, SaveIntegerEmitter(step, this, null))
            }

            action is SkipTerm -> {
                // Skipping a term launches the submit job directly, without the nickname or
                // birthday steps.
                CoroutineLauncher.launch(this, SignUpSubmitJob(this, null))
            }

            action is Cancel -> {
                // Cancel launches a sign-out of all accounts, and the action returns before it
                // completes.
                CoroutineLauncher.launch(this, SignOutAllAccountsCoroutine(this, null))
            }

            action is SaveLoginMethod -> {
                val method = action.method
                CoroutineLauncher.launch(this, SaveLoginMethodEmitter(this, method, null))
            }
        }
    }

    // The names the sign-up steps and screens read the state and the use cases under.

    /** The accepted terms, one bit each (see SignUpInitializers.DEFAULT for the required ones). */
    val flagState get() = genderState

    val nicknameFlow get() = nickNameState

    val birthdateFlow get() = birthdayState

    val regionState get() = birthdayState

    val countryState get() = genderTypeState

    /** The string id of the nickname's error message, 0 when there is none. */
    val nickNameFlow get() = errorState

    /** 1 once the typed nickname is free, 0 while it is not checked or taken. */
    val nicknameErrorFlow = MutableStateFlow(0)

    /** The confirm button is on once the nickname is free and the required terms are accepted. */
    val accessFlow = combine(nicknameErrorFlow, genderState) { free, terms ->
        val required = defaultLazy.value
        free == 1 && terms and required == required
    }

    /** The login method the account signs up with. */
    @get:JvmName("getNickNameProperty") // getNickName() above holds the JVM name getNickName
    val nickName: String get() = nickNameValue.value

    fun method(): String = nickNameValue.value

    /** The profile that the sign-up has created, 0 before. */
    val birthdateEvents get() = counterState

    fun profileId(): Int = counterState.value

    val profileId: Int get() = profileId()

    val nicknamePattern get() = nickNameLazy

    val shortNicknamePattern get() = countryLazy

    val invalidNicknameMessage get() = regionLazy

    val lengthMessage get() = birthdayLazy

    val duplicateMessage get() = genderLazy

    /** Whether the region is picked while signing up (a login method is given) rather than in the settings. */
    val isSignUpMode: Boolean get() = nickNameValue.value.isNotBlank()

    private val loadingState = MutableStateFlow(false)

    /** Whether the screen shows its loading dialog. */
    val loading = loadingState.asStateFlow()

    /** The nickname field's state: 1 while the nickname is checked, 2 when there is one to clear. */
    val nicknameProgress = combine(loadingState, nickNameState) { loading, nickname ->
        if (loading) 1 else if (nickname.isNotEmpty()) 2 else 0
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    private val messages = MutableSharedFlow<SignUpMessage>(extraBufferCapacity = 1)

    /** Messages for the screen's snackbar. */
    val sideEffects = messages.asSharedFlow()

    fun showMessage(messageRes: Int, args: Any?) {
        messages.tryEmit(SignUpMessage(messageRes))
    }

    fun showError(error: Throwable) = handleException(error)

    fun sendError(error: Throwable) = showError(error)

    fun setNicknameError(messageRes: Int) {
        errorState.value = messageRes
    }

    /** The sign-up's progress for the screen: the steps' events. */
    fun sendEvent(event: SignUpEvent) {
        stateFlow.value = event
    }

    fun emitEvent(event: SignUpEvent) = sendEvent(event)

    /** The same, as the gender step's result (onSignUpResult) sends the finished sign-up. */
    fun sendEffect(event: SignUpEvent) = sendEvent(event)

    fun dispatch(action: Any) {
        viewModelScope.launch { processIntent(action) }
    }

    fun send(action: Any) = dispatch(action)

    @JvmField
    var nicknameJob: Job? = null

    /** Checks a typed nickname, giving up the check of the one before. */
    fun handleNicknameInput(nickname: String) {
        nicknameJob?.cancel()
        nicknameJob = CoroutineLauncher.launch(this, NicknameCheckJob(this, nickname, null))
    }

    fun checkNicknameAvailable(nickname: String) = checkNickNameUseCase(nickname)

    /** A free nickname (true) can be taken, a taken one shows the duplicate message. */
    fun handleNicknameResult(result: Any) {
        when (result) {
            is BaseResult.Success<*> -> if (result.data == true) {
                nicknameErrorFlow.value = 1
                setNicknameError(0)
            } else {
                nicknameErrorFlow.value = 0
                setNicknameError(duplicateMessage.value)
            }
            is BaseResult.Failure<*> -> showError(result.exception)
        }
    }

    internal fun submitAccount(params: SignUpParams) = createUserUseCase(params)

    suspend fun handleAccountResult(result: BaseResult<Int>) = UserCreatedCollector(this).emit(result)

    fun birthDateCheck(date: Date) = updateProfileBirthdayUseCase(date)

    @Suppress("UNCHECKED_CAST")
    suspend fun handleBirthDateResult(result: Any, date: Date) = BirthdateCollector(this, date).emit(result as BaseResult<Int>)

    suspend fun startNicknameFlow(method: String) = collectSignUpFlow(method)

    fun withMethodCollector(method: String) = SignUpErrorCollector(this, method)

    fun handleErrorWithMethod(error: Throwable, method: String) {
        app.crashlytics.CrashReporter.recordMessage("SignUpSaveUserError", method)
        showError(error)
    }

    val signUpRetryCollector get() = SignUpResultCollector(this)

    /** Clears what the sign-up has entered, for a new start. */
    fun resetState() {
        nickNameState.value = ""
        birthdayState.value = null
        genderTypeState.value = "UNKNOWN"
        genderState.value = 0
        errorState.value = 0
        nicknameErrorFlow.value = 0
        counterState.value = 0
    }
}

/** A message for the sign-up screen's snackbar: the string id [label]. */
class SignUpMessage(val label: Int)
