/*
 * Finishes the birth-date step from a result. True data logs join_birth_complete with the
 * nickname, profile id and ISO birth date, then sends UpdateBirthdaySuccessful. False data sends
 * an error.
 */
package app.signup.state

import date.util.DateFormatHolder
import app.analytics4.LoginEvent
import io.ixteto.core.data.model.BaseResult
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import java.util.Date

internal class BirthSubmitJob(
    private val result: BaseResult<*>,
    private val viewModel: SignUpViewModel,
    private val birthDate: Date?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(result: BaseResult<*>, continuation: kotlin.coroutines.Continuation<*>?, viewModel: SignUpViewModel, birthDate: Date?) :
        this(result, viewModel, birthDate)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The result must be a Success whose data is a Boolean, or the casts throw. birthDate must
        // also be non-null on the true path.
        if ((result as BaseResult.Success<*>).data as Boolean) {
            val nickname = viewModel.nicknameFlow.value
            val profileId = viewModel.profileId()
            val birth = DateFormatHolder.formatDateIso(birthDate!!)
            val joinBirthComplete = LoginEvent(arrayOf(0), "join_birth_complete")
            joinBirthComplete.params =
                mapOf(
                    "nickname" to nickname,
                    "profile_id" to profileId,
                    "birth" to birth,
                )
            lz.f0_2.trackEvent(joinBirthComplete)
            viewModel.sendEvent(UpdateBirthdaySuccessful.INSTANCE)
        } else {
            // False data carries no message of its own, so a generic Unknown exception goes to
            // sendError.
            viewModel.sendError(Exception("Unknown"))
        }
    }
}
