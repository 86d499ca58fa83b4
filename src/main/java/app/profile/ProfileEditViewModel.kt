package app.profile

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The base of the profile editing screens' view models: what ProfileActivity shows from them (the
 * loading state, the effects, the messages) and the intent hooks their subclasses override
 * (handleIntent, emit) besides BaseViewModel's. [I] is the type of its intents, [E] of its effects.
 */
abstract class ProfileEditViewModel<I, E> : BaseViewModel<I>() {

    private val loading = MutableStateFlow(false)
    val loadingFlow: Flow<Boolean> = loading.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    val effect: Flow<E> = effectFlow.map { it as E }

    val effects: Flow<E> get() = effect

    /** Messages for the screen: a string resource id, or the text of an error. */
    private val messageFlow = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val messages: Flow<Any> = messageFlow.asSharedFlow()

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    fun showError(error: Throwable) {
        messageFlow.tryEmit(error.message ?: error.toString())
    }

    fun showError(messageRes: Int, args: Int?) = showMessage(messageRes, args)

    fun showMessage(messageRes: Int, args: Int?) {
        messageFlow.tryEmit(messageRes)
    }

    fun sendAction(effect: E) = sendEffect(effect)

    fun post(effect: E) = sendEffect(effect)

    fun dispatch(intent: I) = sendIntent(intent)

    fun showToast(messageRes: Int, args: Int?) = showMessage(messageRes, args)

    override fun handleError(error: Throwable) = showError(error)

    override fun handleException(exception: Throwable) = showError(exception)

    open suspend fun handleIntent(command: I) {}

    open suspend fun emit(event: I) {}

    override suspend fun processIntent(intent: I) {
        handleIntent(intent)
        emit(intent)
        super.processIntent(intent)
    }
}
