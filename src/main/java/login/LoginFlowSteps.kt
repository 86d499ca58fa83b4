package login

import app.auth.login.CredentialParams
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import q9.CoroutineLauncher

/**
 * A sign-in flow's start step that captures nothing (R8 grouped such lambdas by [index]): the
 * loading state is the view model's, so the step has no work of its own.
 */
class FlowStartStep(private val index: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {}
}

/** A sign-in flow's completion step that captures nothing (see [FlowStartStep]). */
class FlowEndStep(private val index: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {}
}

typealias SignInStartAction = FlowStartStep

typealias ProviderSignInStart = FlowStartStep

typealias FlowStepLambda = FlowEndStep

typealias SignInEndStep = FlowEndStep

/** The custom-token sign-in's result goes on to the account check, as a credential sign-in's does. */
typealias ProviderSignInCollector = EmitSwitchCollector

/** Shows the loading state while the account check of [viewModel] runs. */
class UserCheckStart(continuation: Continuation<*>?, private val viewModel: LoginViewModel) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) = viewModel.showProgress()
}

/**
 * A failed step of a sign-in: the account check (mode 0) tells a missing account from other errors,
 * any other step reports the failure for [method].
 */
class LoginFlowHandler(
    private val mode: Int,
    private val viewModel: LoginViewModel,
    private val method: String,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) = when (mode) {
        0 -> handleUserCheckError(viewModel, method, error)
        else -> viewModel.handleLoginFailure(method, error)
    }
}

/** Signs in to Firebase with [credential] for [method]; see credentialSignIn. */
class CredentialSignInCoroutine(
    private val credential: AuthCredential,
    private val viewModel: LoginViewModel,
    private val method: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = credentialSignIn(viewModel, credential, method)
}

/** Exchanges a Kakao token for a Firebase one after [delayMillis]; see PhoneVerificationFlow. */
class KakaoLoginRetryCoroutine(
    private val delayMillis: Long,
    private val viewModel: LoginViewModel,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.PhoneVerificationFlow(delayMillis, token)
}

/** Exchanges a LINE token for a Firebase one after [delayMillis]; see EmailVerificationFlow. */
class LineLoginRetryCoroutine(
    private val delayMillis: Long,
    private val viewModel: LoginViewModel,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.EmailVerificationFlow(delayMillis, token)
}

typealias KakaoSignInCoroutine = KakaoLoginRetryCoroutine

typealias LineSignInCoroutine = LineLoginRetryCoroutine

/** Saves the signed-in account [profileId] under its sign-in [method]; see SendCodeFlow. */
class UserExistenceResultCoroutine(
    private val profileId: Int,
    private val viewModel: LoginViewModel,
    private val method: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SendCodeFlow(profileId, method)
}

/** Shows the loading state while a credential is linked to the guest account. */
fun FirebaseCredentialStart(collector: FlowCollector<*>, viewModel: LoginViewModel) = viewModel.showProgress()

/** A failed save of the signed-in account is reported for its [method]. */
fun SendCodeErrorHandler(index: Int, error: Throwable, viewModel: LoginViewModel, method: String) = viewModel.handleError(method, error)

/** The save of the signed-in account ended: the loading state ends with it. */
fun SendCodeCompletionHandler(index: Int, cause: Throwable?, viewModel: LoginViewModel) = viewModel.hideProgress()

/** The token exchanges' and the save's start and end steps that capture only their collector: nothing to do. */
fun EmailVerificationStart(collector: FlowCollector<*>) {}

fun PhoneVerificationStart(collector: FlowCollector<*>) {}

fun SendCodeStart(collector: FlowCollector<*>) {}

fun FlowCompletionHandler(index: Int, cause: Throwable?) {}
