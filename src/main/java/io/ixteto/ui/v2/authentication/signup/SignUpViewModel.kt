package io.ixteto.ui.v2.authentication.signup

import android.content.Context
import feed.AppViewModel
import app.util2.CoroutineLauncher
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import profile.CheckNickNameUseCase
import profile.UpdateProfileBirthdayUseCase
import profile.UpdateProfileGenderUseCase
import regionsetting.SetRegionUseCase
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
import usercreation.CreateUserUseCase
import usersession.SaveUserUseCase
import app.viewmodel.BaseViewModel

class SignUpViewModel(
    val context: Context,
    val updateProfileBirthdayUseCase: UpdateProfileBirthdayUseCase,
    val updateProfileGenderUseCase: UpdateProfileGenderUseCase,
    val checkNickNameUseCase: CheckNickNameUseCase,
    val createUserUseCase: CreateUserUseCase,
    val saveUserUseCase: SaveUserUseCase,
    val appViewModel: AppViewModel,
    setRegionUseCase: SetRegionUseCase
) : BaseViewModel(0) {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance in the process.
         */
        val defaultLazy = lazy(SignUpInitializers.DEFAULT)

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

    val stepState = MutableStateFlow(0)

    val stepFlow = stepState.asStateFlow()

    val pageState = MutableStateFlow(0)

    val pageFlow = pageState.asStateFlow()

    /**
     * StateFlows always hold a value, so this emits at once and again whenever the step or gender
     * changes.
     */
    val validationFlow = combine(stepState, genderState, TwoIntCalculator(0, null))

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
    external fun getLineChannelId(isDev: Boolean): String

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
                val region = action.getRegion()
                CoroutineLauncher.launch(this, RegionSelectionLambda(this, region, null))
            }

            action is SaveNickname -> {
                val nickname = action.getNickname()
                CoroutineLauncher.launch(this, SaveNicknameEmitter(this, nickname, null))
            }

            action is SaveBirthday -> {
                val date = action.getDate()
                CoroutineLauncher.launch(this, SaveBirthdayEmitter(this, date, null))
            }

            action is SaveGender -> {
                val gender = action.getGender()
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
                val method = action.getMethod()
                CoroutineLauncher.launch(this, SaveLoginMethodEmitter(this, method, null))
            }
        }
    }
}
