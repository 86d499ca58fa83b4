package app.sound2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.music.category.EffectRow
import app.music.category.LoadMoreState
import app.music.category.SoundItem
import app.sound.RecommendSoundsFlow
import app.sound.SoundCategoriesFlow
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.SoundCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.ErrorEvent

/**
 * The music picker's main tab: the sound categories (laid out in a grid whose cell width depends on
 * how many there are) and the recommended sounds, loaded 30 a page as the list scrolls. Playback
 * itself runs in the shared [app.dispatch.MusicControllerViewModel]; its position events mark the
 * row that plays here.
 */
class MusicMainViewModel(
    val context: Context,
    val soundCategoriesFlow: SoundCategoriesFlow,
    val recommendSoundsFlow: RecommendSoundsFlow,
) : BaseViewModel<MusicAction>(0) {

    val appContext: Context get() = context

    /** Pixel sizes for the category grid: the list's side margin, the gap between cells, a cell's widest. */
    val recommendLoader: Lazy<Int> = lazy(DimenProvider(this, 2))
    val categoryLoader: Lazy<Int> = lazy(DimenProvider(this, 1))
    val playbackLoader: Lazy<Int> = lazy(DimenProvider(this, 0))

    /** The use cases under the names the loading steps read. */
    val soundListSource: SoundCategoriesFlow get() = soundCategoriesFlow
    val recommendSoundsUseCase: RecommendSoundsFlow get() = recommendSoundsFlow

    /** The next page of recommended sounds to load (from 1); [isLoaded] once the last page came. */
    @JvmField
    var pageIndex: Int = 1

    @JvmField
    var isLoaded: Boolean = false

    @JvmField
    var currentPlayer: Job? = null

    private var recommendJob: Job? = null

    /** The categories as loaded, before they are laid out. */
    @JvmField
    val playingSoundState = MutableStateFlow<List<SoundCategory>?>(null)

    /** The recommended sounds of all pages loaded so far. */
    @JvmField
    val selectedSoundState = MutableStateFlow<List<Sound>?>(null)

    /** The load-more row under the recommendations. */
    @JvmField
    val recommendState = MutableStateFlow<List<LoadMoreState>>(emptyList())

    /** The category grid: one section holding all category cells. */
    val categoryState = MutableStateFlow<List<Any>>(emptyList())

    /** Rows of the recommended sounds and of the list above them, with their playing state. */
    val recommendItemsState = MutableStateFlow<List<EffectRow>>(emptyList())
    val itemListState = MutableStateFlow<List<EffectRow>>(emptyList())

    private val errors = MutableSharedFlow<ErrorEvent>(extraBufferCapacity = 1)

    /** What the screen collects: row counts for the load-more trigger, errors, the load-more row. */
    val countFlow: Flow<Int> = recommendItemsState.map { it.size }
    val errorFlow: Flow<ErrorEvent> get() = errors
    val recommendFlow: Flow<List<LoadMoreState>> get() = recommendState

    /** The states under the names the screen's collectors read. */
    val loadEffectState: Flow<List<EffectRow>> get() = itemListState
    val listState: Flow<List<EffectRow>> get() = recommendItemsState

    @Suppress("UNCHECKED_CAST")
    val soundRows: Flow<List<EffectRow>>
        get() = categoryState as Flow<List<EffectRow>>

    override fun onStart() {
        viewModelScope.launch { EffectFlowCollector(this@MusicMainViewModel).run() }
        viewModelScope.launch { MapOptionsCoroutine(this@MusicMainViewModel)() }
        viewModelScope.launch { MapRecommendSoundCoroutine(this@MusicMainViewModel)() }
        loadRecommendSounds()
    }

    override suspend fun handleEvent(event: MusicAction) {
        when (event) {
            is LoadRecommendSound -> loadRecommendSounds()
            is MapToPlaying -> viewModelScope.launch { UpdateSectionCoroutine(this@MusicMainViewModel, event.soundId)() }
        }
    }

    /** Loads the next page unless the last one came or a page is loading. */
    fun loadRecommendSounds() {
        if (isLoaded || recommendJob?.isActive == true) return
        recommendJob = viewModelScope.launch { RecommendSoundsCoroutine(this@MusicMainViewModel)() }
    }

    override fun handleException(exception: Throwable) {
        errors.tryEmit(ErrorEvent(exception))
    }

    /** The recommended sounds as rows; a sound that plays stays marked. */
    suspend fun mappingRecommendSound(sounds: List<Sound>) {
        val playing = recommendItemsState.value.filterIsInstance<SoundItem>().filter { it.isPlaying }
            .associateBy { it.sound.id }
        recommendItemsState.emit(
            sounds.mapIndexed { index, sound ->
                val current = playing[sound.id]
                SoundItem(index.toString(), sound, current != null, current?.progressMs ?: 0)
            }
        )
    }

    /** Marks the row of [soundId] as playing at [position] ms; the other rows stop. */
    suspend fun updateProgress(state: MutableStateFlow<List<EffectRow>>, soundId: Int, position: Int) {
        state.emit(
            state.value.map {
                if (it !is SoundItem) it
                else if (it.sound.id == soundId) it.copy(isPlaying = true, progressMs = position)
                else if (it.isPlaying) it.copy(isPlaying = false, progressMs = 0)
                else it
            }
        )
    }

    /** Marks the row of [soundId] as playing from the start; the other rows stop. */
    suspend fun updateIsPlaying(state: MutableStateFlow<List<EffectRow>>, soundId: Int) {
        state.emit(
            state.value.map {
                if (it !is SoundItem) it
                else if (it.sound.id == soundId) it.copy(isPlaying = true, progressMs = 0)
                else if (it.isPlaying) it.copy(isPlaying = false, progressMs = 0)
                else it
            }
        )
    }

    /** Playback ended: no row plays any more. */
    fun stopPlaying() {
        viewModelScope.launch { EmitFilteredListsCoroutine(this@MusicMainViewModel)() }
    }

    /** A position event of the player: the row of that sound plays, in whichever list it stands. */
    fun onPositionChanged(sound: Sound, position: Int) {
        viewModelScope.launch {
            SoundSelectCoroutine(this@MusicMainViewModel, sound, position)()
            SoundDeselectCoroutine(this@MusicMainViewModel, sound, position)()
        }
    }

    companion object {
        /** Whether [list] holds a row of [soundId]. */
        @JvmStatic
        fun isSoundPlaying(viewModel: MusicMainViewModel, list: List<*>?, soundId: Int): Boolean =
            list.orEmpty().any { it is SoundItem && it.sound.id == soundId }
    }
}
