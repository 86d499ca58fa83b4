package account.linking

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * What the link steps (the collectors and continuations beside it) see of the link-provider
 * screen's view model: its loading state, its effects and its error handling. LoginViewModel is it.
 */
abstract class LinkViewModel : BaseViewModel<LinkProvider>(0) {
    private val loading = MutableStateFlow(false)

    init {
        start()
    }

    /** Whether a link step is running; the screen shows its loading dialog meanwhile. */
    val loadingState: StateFlow<Boolean> get() = loading

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** The effects for the screen (LinkEvent). */
    val intentFlow: Flow<Any?> get() = effectFlow

    fun sendEvent(event: LinkEvent) = sendEffect(event)

    fun dispatch(intent: LinkProvider) = sendIntent(intent)

    /** A sign-in with the provider failed before anything was linked. */
    fun onLinkError(error: LoginError) = sendIntent(error)

    /** Retry after a network error: loads the linked providers again. */
    fun reload() {
        viewModelScope.launch(block = LoadLinkedProvidersIntent(this))
    }

    /** The base events (messages, errors) the screen shows. */
    val baseEvents: Flow<Any?> get() = eventFlow

    /** A failed step of the link with the provider [method]. */
    abstract fun handleError(method: String, throwable: Throwable)
}
