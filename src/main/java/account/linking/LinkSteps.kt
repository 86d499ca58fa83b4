package account.linking

import com.facebook.login.LoginManager
import io.ixteto.core.data.model.BaseResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

// The steps LoginViewModel.processIntent starts for each intent, and the collectors of their
// results.

/** Signs out of Facebook after a failed Facebook sign-in, so the next try starts afresh. */
internal fun clearFacebookLogin() {
    LoginManager.getInstance().logOut()
}

internal suspend fun linkLineAccount(viewModel: LoginViewModel, accessToken: String) =
    lineLoginFlow(viewModel, accessToken)

internal suspend fun linkKakaoAccount(viewModel: LoginViewModel, accessToken: String) =
    kakaoLoginFlow(viewModel, accessToken)

internal fun getFacebookCredential(viewModel: LoginViewModel, accessToken: String) =
    facebookCredentialCollector(viewModel, accessToken)

/** Reloads the Firebase user after a link; the screen then hears LinkSuccess. */
internal suspend fun refreshLinkedAccounts(viewModel: LoginViewModel) = collectPagerFlow(viewModel)

/** Asks the backend whether the login method may change (AccountEnabledContinuation decides). */
internal suspend fun callTrackingLinkProvider(viewModel: LoginViewModel) = collectLinkResultFlow(viewModel)

/** The method may change: checks the account's providers next (LinkStateCollector). */
class EnableAccountAction(
    private val viewModel: LinkViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectAuthFlow(viewModel as LoginViewModel)
}

/** A credential was linked: reloads the user (LinkSuccessContinuation). */
class RefreshLinkedAccounts(
    private val viewModel: LinkViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshLinkedAccounts(viewModel as LoginViewModel)
}

/** The backend's answer to a Kakao or LINE access token: on success the user is reloaded. */
class ProviderLinkCollector(private val viewModel: LoginViewModel, private val method: String) :
    FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Failure<*> -> {
                viewModel.hideLoading()
                viewModel.handleLoginError(method, value.exception)
            }
            is BaseResult.Success<*> -> refreshLinkedAccounts(viewModel)
            else -> viewModel.hideLoading()
        }
    }
}

/** Whether the account may change its login method: AccountEnabledContinuation takes a success. */
class AccountEnabledCollector(private val viewModel: LoginViewModel) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Failure<*> -> {
                viewModel.hideLoading()
                viewModel.handleError("", value.exception)
            }
            is BaseResult.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val step = AccountEnabledContinuation(value, null, viewModel) as suspend CoroutineScope.() -> Unit
                withContext(Dispatchers.IO, step)
            }
            else -> viewModel.hideLoading()
        }
    }
}

/** The reloaded user: [notifyLinked] tells the screen the link is done. */
class RefreshedUserCollector(private val viewModel: LoginViewModel, private val notifyLinked: Boolean) :
    FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        viewModel.hideLoading()
        when (value) {
            is BaseResult.Failure<*> -> viewModel.handleError("", value.exception)
            is BaseResult.Success<*> -> if (notifyLinked) viewModel.sendEvent(LinkSuccess.INSTANCE)
            else -> {}
        }
    }
}

/** The link-provider screen opened: loads the user's linked providers. */
class LoadLinkedProvidersIntent(private val viewModel: LinkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectPagerStateFlow(viewModel as LoginViewModel)
}

/** While the screen is created: its loading dialog follows the view model. */
class ObserveStateJob(
    private val activity: LinkProviderSelectActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchWhenCreated(activity)
}

/** While the screen is resumed: it handles the view model's effects. */
class ObserveEffectJob(
    private val activity: LinkProviderSelectActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchWhenResumed(activity)
}

/** launchWhenCreated's block. */
class DeleteAllLinksAction(private val activity: LinkProviderSelectActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectLoadingFlow(activity)
}

/** launchWhenResumed's block. */
class ProfileCallback(private val activity: LinkProviderSelectActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = linkStateCollector2(activity)
}
