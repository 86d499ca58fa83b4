/*
 * Holds the category screen's sound rows as a state flow that starts with ten placeholders.
 * Starting shows cached sounds if any, otherwise loads the saved category's sounds. Each action
 * launches a coroutine that plays an item, rewrites the rows, or replaces the running progress
 * job, which onStop cancels.
 */
package sound.mapping

import androidx.lifecycle.SavedStateHandle
import extensions.orZero
import app.items.emptyItems
import app.items.placeholderItems
import app.items.toItems
import app.music.category.SoundItem
import app.sound.SoundsByCategoryFlow
import app.util.mapWhere
import q9.CoroutineLauncher
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow

class MappingPresenter(
    val savedState: SavedStateHandle,
    val getSoundsByCategoryId: SoundsByCategoryFlow,
) : BaseViewModel<PlayerAction>() {

    // Sounds loaded earlier, reused when the screen starts again.
    var loadedSounds: List<Sound>? = null
    /**
     * Only the latest progress job is kept: a new MappingMusicProgress cancels the previous one
     * before replacing it, and onStop cancels and clears it.
     */
    var loadJob: Job? = null
    /**
     * Ten placeholder rows show until the first real emission.
     */
    val sounds: MutableStateFlow<List<SoundItem>> = MutableStateFlow(placeholderItems(10))
    val soundsFlow: StateFlow<List<SoundItem>> = sounds.asStateFlow()

    /** The rows under the name the list's steps use. */
    val soundItems: MutableStateFlow<List<SoundItem>>
        get() = sounds

    val savedStateHandle: SavedStateHandle
        get() = savedState

    /** The category's sounds. */
    val soundRepo = CategorySoundSource(getSoundsByCategoryId)

    /** Failed loads, each shown once by the screen. */
    val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** The screen's load: the first start loads the rows. */
    override fun load() = start()

    fun onStop() {
        loadJob?.cancel()
        loadJob = null
    }

    override suspend fun processIntent(action: PlayerAction) {
        when (action) {
            is MapToPlaying -> {
                val id = action.id
                CoroutineLauncher.launchInScopeFirst(this) {
                    authAction(this@MappingPresenter, id)
                }
            }

            is ApplyCreatorsJob -> {
                CoroutineLauncher.launchInScopeFirst(this) {
                    // Passes the current rows through mapWhere with the copy filter and the
                    // playing-row check, then emits the result as the new list.
                    val merged = sounds.value.mapWhere(SegmentFilter.COPY_SEGMENT, SegmentFilter.SELECTED_SEGMENT)
                    sounds.emit(merged)
                }
            }

            is MappingMusicProgress -> {
                val sound = action.sound
                val position = action.position
                loadJob?.cancel()
                loadJob = CoroutineLauncher.launchInScopeFirst(this) {
                    accountAction(this@MappingPresenter, position, sound)
                }
            }
        }
    }

    override fun onStart() {
        CoroutineLauncher.launchInScopeFirst(this) {
            // A cached list is shown at once; otherwise the saved category id, zero when missing,
            // is loaded in a second coroutine launched on this presenter.
            val current = loadedSounds
            if (current != null) {
                sounds.emit(toItems(current))
            } else {
                val id = orZero(savedState.get<Int>("CATEGORY_ID_KEY"))
                CoroutineLauncher.launchInScopeFirst(this@MappingPresenter) {
                    loadSoundsFor(this@MappingPresenter, id)
                }
            }
        }
    }

    fun clearSounds() {
        // Assigns the value directly instead of emitting, so it can be called outside a coroutine.
        sounds.value = emptyItems()
    }
}
