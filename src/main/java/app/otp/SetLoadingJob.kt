package app.otp

import io.ixteto.core.data.model.SettingAuthOTP
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The TV code's last step after a new code is cached (OtpSaveTask launches it with the view model, the code and an
 * unused continuation): the screen's code becomes the new one, which restarts its countdown.
 */
class SetLoadingJob(
    private val viewModel: OtpViewModel,
    private val otp: SettingAuthOTP,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.settingAuthOtpFlow.emit(otp)
}
