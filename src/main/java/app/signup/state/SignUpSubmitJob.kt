/*
 * Finishes the current sign-up step by the value of stepFlow. Step 1 sends
 * UpdateBirthdaySuccessful and tracks a profile event. Step 2 logs join_gender_skip and sends
 * DoneSignUp with the method. Any other step does nothing.
 */
package app.signup.state

import date.util.DateFormatHolder
import app.analytics4.LoginEvent
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import event.ProfileUnfollowEvent

internal class SignUpSubmitJob(
    private val viewModel: SignUpViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val currentStep = viewModel.stepFlow.value
        when (currentStep) {
            1 -> {
                viewModel.sendEvent(UpdateBirthdaySuccessful.INSTANCE)
                lz.f0_2.trackEvent(
                    ProfileUnfollowEvent(
                        viewModel.profileId(),
                        viewModel.nicknameFlow.value,
                    ),
                )
            }
            2 -> {
                val method = viewModel.method()
                val profileId = viewModel.profileId()
                val nickname = viewModel.nicknameFlow.value
                // The label is null when no birth date is set. The map then leaves out the birth
                // key, since buildMap<String, Any> cannot hold a null value.
                val birthLabel = viewModel.birthdateFlow.value?.let { DateFormatHolder.formatDateIso(it) }

                val joinGenderSkip = LoginEvent(arrayOf(0), "join_gender_skip")
                joinGenderSkip.params =
                    buildMap<String, Any> {
                        put("method", method)
                        put("profile_id", profileId)
                        put("nickname", nickname)
                        if (birthLabel != null) {
                            put("birth", birthLabel)
                        }
                    }
                lz.f0_2.trackEvent(joinGenderSkip)
                // method is read again here rather than reusing the value logged above.
                viewModel.sendEvent(DoneSignUp(viewModel.method()))
            }
        }
    }
}
