/*
 * Handles a sign-up result in the view model. A true Success tracks a join_gender_complete event
 * with the profile fields and sends DoneSignUp. A false one goes to handleException.
 */
package app.signup.state

import io.ixteto.core.data.model.BaseResult
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import app.analytics4.LoginEvent
import app.util.formatDateIso

    suspend fun SignUpViewModel.onSignUpResult(result: BaseResult<*>) {
        // Both casts throw ClassCastException if the result is not a Success or its data is not a
        // Boolean.
        val data = (result as BaseResult.Success<*>).data as Boolean
        if (data) {
            val method = nickName
            val profile = profileId
            val country = countryState.value
            val nick = nickNameState.value
            val date = regionState.value
            // This is null when no region date is set, which leaves birth out of the params below.
            val birth = date?.formatDateIso()
            val event = LoginEvent(arrayOf(0), "join_gender_complete")
            // The map's values are read into locals first, so the event holds the state as it was
            // at this moment.
            event.params = buildMap<String, Any> {
                put("profile_id", profile)
                put("nickname", nick)
                put("method", method)
                put("gender", country)
                // birth is only reported when a date was picked
                if (birth != null) {
                    put("birth", birth)
                }
            }
            lz.f0_2.trackEvent(event)
            sendEffect(DoneSignUp(nickName))
        } else {
            // No event is tracked and DoneSignUp is not sent on this path.
            handleException(Exception("Unknown"))
        }
    }

/** Runs [onSignUpResult] for [result], as SignUpResultCollector runs it. */
class OnSignUpResultCoroutine(private val result: BaseResult<*>, continuation: kotlin.coroutines.Continuation<*>?, private val viewModel: SignUpViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onSignUpResult(result)
}
