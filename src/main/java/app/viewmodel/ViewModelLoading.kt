package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/*
 * A view model's loading indicator and error display, for the view models that don't define their own:
 * the loading flags go into the state flow (EmitTrueCoroutine, EmitFalseCoroutine), an error becomes the
 * event that the screen shows (MapErrorCoroutine).
 */

/** The loading flags that showLoading and hideLoading put into the state flow. */
val BaseViewModel<*>.loading: Flow<Boolean> get() = stateFlow.filterIsInstance<Boolean>()

fun BaseViewModel<*>.showLoading() {
    viewModelScope.launch { EmitTrueCoroutine(this@showLoading).run() }
}

fun BaseViewModel<*>.hideLoading() {
    viewModelScope.launch { EmitFalseCoroutine(this@hideLoading).run() }
}

fun BaseViewModel<*>.showError(error: Throwable) {
    viewModelScope.launch { MapErrorCoroutine(this@showError, error).run() }
}
