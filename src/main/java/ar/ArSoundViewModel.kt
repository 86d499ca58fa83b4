/*
 * Loads AR effect items for a name kept in saved state and holds them in a state flow that the UI
 * observes. load reads "name", wraps it in ArNameParams, and collects the loader's flow with
 * start, error and completion steps. Each SelectArEvent rewrites the list so that selection
 * follows the event's id.
 */
package ar

import android.util.Log
import androidx.databinding.r_2
import androidx.lifecycle.SavedStateHandle
import app.search.browser.ErrorLogLambda
import app.viewmodel.BaseViewModel
import mellevio.ArEffectLoader
import mellevio.ArNameParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import lambdas.ViewModelFlowLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import q9.CoroutineLauncher

class ArSoundViewModel(
  val savedState: SavedStateHandle,
  private val createArAdapterDataUseCase: ArEffectLoader
): BaseViewModel<Any>(0) {

    /**
     * Only this class writes the list; soundsFlow exposes it read-only, and it starts empty until
     * the load delivers.
     */
    private val soundsState = MutableStateFlow<List<ArEffectItem>>(emptyList())
    val soundsFlow: StateFlow<List<ArEffectItem>> = soundsState.asStateFlow()

    override fun load() {
        CoroutineLauncher.launchLoad(this) {
            // An absent key yields null, and that null is passed on to ArNameParams unchanged.
            val name = savedState.get<String>("name")
            val arColumns = ArNameParams(name)
            val effects = createArAdapterDataUseCase.load(arColumns)

            // Wraps the loaded flow in its start, error and follow-up steps, then collects it
            effects
                .onStart(OtherProfileListener(this@ArSoundViewModel, null))
                .catch { e -> Log.e("ArSoundViewModel", "Failed to load effects", e) }
                .onCompletion(ViewModelFlowLambda(null, this@ArSoundViewModel, 18)).collect(r_2(this@ArSoundViewModel, 17))
        }
    }

    override suspend fun handleEvent(event: Any) {
        // Events of any other type fall through and are ignored.
        when (event) {
            is SelectArEvent -> {
                val id = event.id
                CoroutineLauncher.launchUpdate(this) {
                    val current = soundsState.value
                    // Selection is exclusive: with ids [a, b, c] and event id b, only b ends
                    // selected, while an id that is not in the list clears every item.
                    val updated = current.map { item ->
                        item.copy(isSelected = (item.id == id))
                    }
                    // StateFlow skips values equal to the current one, so re-selecting the already
                    // selected id notifies no one.
                    soundsState.emit(updated)
                }
            }
        }
    }

    /** The loaded effects (the load's collector). */
    fun setSounds(sounds: List<ArEffectItem>) {
        soundsState.value = sounds
    }
}
