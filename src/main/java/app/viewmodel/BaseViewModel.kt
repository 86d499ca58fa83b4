package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.util2.launchInScope
import common.toThrowable
import io.ixteto.base.error.ErrorDescription
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel(settings: ViewModelSettings = ViewModelSettings()) : ViewModel() {
    /**
     * Guards start() so onStart() and intent collection run at most once, however many times
     * start() is called.
     */
    private val started = AtomicBoolean(false)

    /**
     * Unlimited capacity means send never suspends. Intents sent before start() wait in the
     * channel and are processed once collection begins.
     */
    private val intentChannel = Channel<BaseIntent>(Channel.UNLIMITED)
    protected val stateFlow = MutableStateFlow<BaseState?>(null)
    open val uiState: LiveData<BaseState?> = stateFlow.asStateFlow().asLiveData()
    /**
     * Buffered, so a few events can be queued before anyone collects them.
     */
    val eventChannel = Channel<BaseEvent>(Channel.BUFFERED)
    private val effectChannel = Channel<BaseEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, even when several are collecting.
     */
    open val eventFlow = eventChannel.receiveAsFlow()
    open val effectFlow = effectChannel.receiveAsFlow()

    protected open fun onStart() {}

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
                processIntent(intentChannel.receiveAsFlow())
            }
        }
    }

    abstract suspend fun processIntent(flow: Flow<BaseIntent>)

    open fun load() {
        viewModelScope.launch {
        }
    }

    open fun refresh() {
        viewModelScope.launch {
        }
    }

    protected fun sendResult(errorCode: Int, params: Int?) {
        launchInScope {
        }
    }

    protected fun handleError(error: ErrorDescription) {
        handleException(error.throwable.toThrowable())
    }

    open fun handleException(exception: Throwable) {
        launchInScope {
        }
    }
}
