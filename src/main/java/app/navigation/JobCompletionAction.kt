package app.navigation

import app.otp.verify.OtpViewModel
import app.otp.verify.SendOtpContinuation
import app.util2.CoroutineLauncher

/**
 * Steps run when a job completes, which R8 grouped as one class switching on [kind]
 * (Job.invokeOnCompletion's handler). 3: the phone code screen's countdown was restarted, so the
 * code is sent to [first] (the number) with [second] (its country code).
 */
class JobCompletionAction(
    private val kind: Int,
    private val target: Any?,
    private val first: String,
    private val second: String,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            // SendOtpContinuation hands its two values on as OtpParams(mcc, phoneNumber), in that order.
            3 -> CoroutineLauncher.launchInScopeFirst(target as OtpViewModel, SendOtpContinuation(target, second, first))
        }
    }
}
