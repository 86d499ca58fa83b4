package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.util2.launchInScope
import io.ixteto.base.error.ErrorDescription
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<I>(settings: ViewModelSettings = ViewModelSettings()) : ViewModel() {
    /** R8's default-argument form of the constructor: the settings are the defaults. */
    constructor(defaults: Int) : this()

    /**
     * Guards start() so onStart() and intent collection run at most once, however many times
     * start() is called.
     */
    protected val started = AtomicBoolean(false)

    /**
     * Unlimited capacity means send never suspends. Intents sent before start() wait in the
     * channel and are processed once collection begins.
     */
    val intentChannel = Channel<BaseIntent>(Channel.UNLIMITED)
    val stateFlow = MutableStateFlow<BaseState?>(null)
    open val uiState: LiveData<BaseState?> = stateFlow.asStateFlow().asLiveData()
    /**
     * Buffered, so a few events can be queued before anyone collects them.
     */
    val eventChannel = Channel<BaseEvent>(Channel.BUFFERED)
    val effectChannel = Channel<BaseEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, even when several are collecting.
     */
    open val eventFlow = eventChannel.receiveAsFlow()
    open val effectFlow = effectChannel.receiveAsFlow()

    protected open fun onStart() {}

    /** A view model's own setup, which its screen runs (ChatViewModel, VideoPreviewViewModel). */
    open fun init() {}

    fun sendEffect(effect: BaseEffect) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

    fun sendIntent(intent: BaseIntent) {
        viewModelScope.launch {
            intentChannel.send(intent)
        }
    }

    fun start() {
        // The check and the set are a single atomic step, so two threads calling start() cannot
        // both get past it.
        if (started.compareAndSet(false, true)) {
            // onStart() runs before intent collection is launched.
            onStart()
            viewModelScope.launch {
                intentChannel.receiveAsFlow().collect { processIntent(it as I) }
            }
        }
    }

    /**
     * Handles one intent sent with sendIntent. By default it hands the intent on to the hook that
     * a subclass overrides under its own name; each of them does nothing unless overridden.
     */
    open suspend fun processIntent(intent: I) {
        handleAction(intent)
        handleEvent(intent)
        onEvent(intent)
        onAction(intent)
        handleEffect(intent)
    }

    open suspend fun handleAction(action: I) {}

    /** Hands [action] to processIntent in the view model's scope (the screens' Java listeners call it handleAction). */
    @JvmName("handleAction")
    fun handleActionInScope(action: I) {
        viewModelScope.launch { processIntent(action) }
    }

    open suspend fun handleEvent(event: I) {}

    open suspend fun onEvent(event: I) {}

    open suspend fun onAction(action: I) {}

    /** The hook under the name the sticker picker's view model gives it. */
    open suspend fun handleEffect(effect: I) {}

    /** Hands [event] straight to handleEvent in the view model's scope (the screens' event entry). */
    fun sendEvent(event: I) {
        viewModelScope.launch {
            handleEvent(event)
        }
    }

    /**
     * Queues a one-time event for the screen (read from [uiEvents]). Its JVM name leaves emit(Object) to
     * the subclasses' intent hooks (ProfileEditViewModel.emit) and emitEvent to their effect senders
     * (UploadRepository.emitEvent).
     */
    @JvmName("emitBaseEvent")
    protected suspend fun emit(event: BaseEvent) {
        eventChannel.send(event)
    }

    /** The one-time events the screen observes (observeUiEvents). */
    open val uiEvents: Flow<BaseEvent> get() = eventFlow

    open fun load() {
        viewModelScope.launch {
        }
    }

    open fun refresh() {
        viewModelScope.launch {
        }
    }

    fun sendResult(errorCode: Int, params: Int?) {
        launchInScope {
        }
    }

    fun handleError(error: ErrorDescription) {
        handleException(error.throwable)
    }

    /** An error as its callers hand it in, a bare throwable. */
    open fun handleError(throwable: Throwable) = handleException(throwable)

    open fun handleException(exception: Throwable) {
        launchInScope {
        }
    }
}
