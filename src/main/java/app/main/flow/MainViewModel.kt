package app.main.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.ixteto.data.repo.local.secure.SecurePreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import observable.asObservable

class MainViewModel(
    val sharedPref: SecurePreferences
) : ViewModel() {

    /**
     * Replay 1 gives new collectors the latest loading state.
     */
    val _loading = MutableSharedFlow<Boolean>(replay = 1)
    val loading = _loading.asSharedFlow()

    /**
     * With no replay, errors emitted before collection starts are lost.
     */
    val _error = MutableSharedFlow<IntArray>()
    val error = _error.asSharedFlow()

    val _data = MutableSharedFlow<Int?>(replay = 1)
    val data = asObservable(_data)

    /** Whether the home guide shows, under the name the home tab reads. */
    val loadingState get() = loading

    /** The home guide's touch points, under the name the home tab reads. */
    val errorState get() = error

    fun load() {
        // The launch is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            EmitTrueCoroutine(this@MainViewModel)()
        }
    }
}
