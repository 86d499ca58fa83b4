package app.ixderen

import q9.launch
import app.flow.asLoadHistoryJob
import app.sound.DeleteAllIxdeRen
import app.sound.DeleteIxdeRen
import app.sound.IxdeRenFlow
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class IxdeRenViewModel(
    val getIxdeRenUseCase: IxdeRenFlow,
    val deleteAllIxdeRenUseCase: DeleteAllIxdeRen,
    val deleteIxdeRenUseCase: DeleteIxdeRen
) : BaseViewModel<ChannelResultCallbacks>(0) {
    
    /**
     * null means not loaded yet, as opposed to an empty list after loading or an error.
     */
    val state = MutableStateFlow<List<IxdeRenItem>?>(null)
    val historyState = state.asStateFlow().asLoadHistoryJob()
    var timestamp = 0L
    /** The page's load each time it is made: the first starts the view model (which loads), a later one loads again. */
    fun loadHistory() = if (started.get()) onInit() else start()

    override fun onStart() = onInit()

    /** What the page asks (reload, delete all). */
    fun onIntent(intent: ChannelResultCallbacks) = sendIntent(intent)

    /** The one-time events for the page. */
    val events get() = eventFlow

    fun onInit() {
        launch {
            loadHistoryCoroutine(this@IxdeRenViewModel)
        }
    }

    /**
     * Every branch launches its own coroutine, so handleAction returns without waiting for the
     * work.
     */
    override suspend fun handleAction(action: ChannelResultCallbacks) {
        when (action) {
            is DeleteFollowParams -> launch {
                loadHistoryCoroutine(this@IxdeRenViewModel)
            }

            is DeleteItem -> launch {
                applySoundCoroutine(this@IxdeRenViewModel, action.sound)
            }

            is AccountAction -> launch {
                // State is cleared only when the delete flow emits; if it emits nothing, the list
                // stays unchanged.
                deleteAllIxdeRenUseCase.invoke(Unit).collect { state.value = emptyList() }
            }
        }
    }
}
