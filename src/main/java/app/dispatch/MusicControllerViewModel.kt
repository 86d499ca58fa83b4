package app.dispatch

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsRequest
import analytics.sendAnalytics
import analytics.sound.SoundAnalyticsRequest
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import q9.launchInBackground as launchIo
import q9.launchOnMain as launchMain
import app.sound.AddToIxdeRenUseCase
import app.sound.IsAlreadyExistIxdeRenUseCase
import app.sound.SoundWaveformRepository
import date.util.TimeFormatter
import app.util.runOnMainThread
import app.viewmodel.BaseViewModel
import app.viewmodel.MusicPlayerHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import music.event.MusicEvent
import music.event.CheckExistSearchHistory
import music.event.OnKeywordChanged
import music.event.PlayMusic
import music.event.OnMusicPositionChanged
import kotlinx.coroutines.flow.merge
import music.event.SelectMusic
import music.event.ShowMore
import music.event.OpenMusicDetailEvent
import kotlinx.coroutines.flow.flowOf
import music.event.StopMusic
import io.ixteto.ui.ve.music.category.controller.model.MusicPlaybackStopped
import io.ixteto.ui.ve.music.category.controller.model.VEMusicControllerEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import io.ixteto.ui.ve.music.category.controller.model.VEMusicControllerChildEffect

/**
 * Player.Listener callbacks drive the position loop and the stopped effect; the player itself is
 * built lazily on first getPlayer() call.
 */
class MusicControllerViewModel(
    val context: Context,
    val authLocalRepo: AuthLocalRepo,
    val generateMusicWaveform: SoundWaveformRepository,
    val addToIxdeRenUseCase: AddToIxdeRenUseCase,
    val isAlreadyExistIxdeRenUseCase: IsAlreadyExistIxdeRenUseCase,
) : BaseViewModel<MusicEvent>(0), Player.Listener {

    var currentIndex: Int = 0
    var isSoundPrepared: Boolean = false
    var currentSound: Sound? = null
    var playbackJob: Job? = null

    var soundJob: Job? = null

    /**
     * Holds the latest keyword; debouncedSearchQuery emits only after 500 ms with no new value, so
     * fast typing yields one query.
     */
    @JvmField val searchQuery: MutableStateFlow<String> = MutableStateFlow<String>("")
    /**
     * Buffered channel so senders do not suspend while no collector is active; receiveAsFlow hands
     * each value to one collector only.
     */
    val searchQueryChannel: Channel<String> = Channel(Channel.BUFFERED)
    val debouncedSearchQuery: Flow<String> =
        searchQuery.debounce(500L)
    val searchQueryFlow: Flow<String> = searchQueryChannel.receiveAsFlow()

    /** Whether the sound history holds anything (the history page is offered only then). */
    var isExist: Boolean = false

    var isPlaying: Boolean = false
    var positionMs: Long = 0
    var durationMs: Long = 0

    /**
     * Lazy so no ExoPlayer is created until something first asks for it; onCleared still calls
     * getPlayer(), which forces creation if it never happened.
     */
    val playerLazy = lazy { ExoPlayer.Builder(context).build() }
    val cacheLazy = lazy { MusicPlayerHolder() }

    fun getPlayer(): ExoPlayer = playerLazy.value

    /** The player's events for the picker's lists (position, end of the preview). */
    val playerEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** Shows a short message (a string resource) over the picker. */
    fun showMessage(messageResId: Int, args: Any?) {
        runOnMainThread { Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show() }
    }

    override fun onCleared() {
        // ExoPlayer must be released on its application thread, here the main thread, so the
        // release is posted there.
        runOnMainThread { getPlayer().release() }
        playbackJob?.cancel()
        playbackJob = null
    }

    override suspend fun handleEvent(event: MusicEvent) {
        when (event) {
            CheckExistSearchHistory.INSTANCE -> launchIo(ForwardRequestCoroutine(this))

            is OnKeywordChanged ->
                searchQuery.value = event.keyword

            is ShowMore -> {
                val cachingProfileId = getCachingProfileId2()
                val categoryId = event.categoryId
                analyticsPosition = categoryId
                sendAnalytics(AnalyticsRequest(cachingProfileId, categoryId, 26))

                val column = event.categoryId
                val value = event.title
                val screen = AnalyticSoundScreen.Category
                val data = VEMusicControllerEffect.ShowMoreSound(value, column, screen)
                sendEffect(data)
            }

            // A selected sound's detail screen opens over the sheet.
            is OpenMusicDetailEvent ->
                sendEffect(VEMusicControllerEffect.OpenMusicDetail(event.sound, event.screen, event.position))

            // The preview's position goes on to the sound lists (their rows' progress).
            is OnMusicPositionChanged -> playerEvents.emit(event)

            is PlayMusic ->
                launchMain(StreamUrlCoroutine(this, event.sound))

            // Cancel the position loop before releasing, so it never reads a released player.
            StopMusic.INSTANCE -> {
                playbackJob?.cancel()
                playbackJob = null
                launchMain(PlayerReleaser(this))
            }

            is SelectMusic -> {
                val sound = event.sound
                val index = event.index
                val screen = event.screen
                // A new sound is loaded only while none is prepared; analytics below are still
                // sent on every selection.
                if (!this.isSoundPrepared) {
                    // Replace any pending refresh so only the latest selection schedules one.
                    this.soundJob?.cancel()
                    this.soundJob = launchIo(DelayedRefresh(this))

                    playbackJob?.cancel()
                    playbackJob = null
                    launchMain(PlayerReleaser(this))

                    launchIo(SoundLoadCoroutine(this, sound, index, screen))
                }

                val screen1 = event.screen
                val soundIndex = event.index
                val value1 = event.sound.id
                // SearchResult is matched by type but SearchHistory by equality, so SearchHistory
                // must stay a single object.
                if (screen1 is AnalyticSoundScreen.SearchResult || screen1 == AnalyticSoundScreen.SearchHistory) {
                    sendAnalytics(SoundAnalyticsRequest(getCachingProfileId2(), value1, 12, 0))
                } else if (screen1 is AnalyticSoundScreen.Category) {
                    sendAnalytics(AnalyticsRequest(getCachingProfileId2(), value1, soundIndex, 27))
                } else if (screen1 is AnalyticSoundScreen.Recommend) {
                    sendAnalytics(SoundAnalyticsRequest(getCachingProfileId2(), value1, soundIndex))
                }
            }
        }
    }

    /**
     * READY restarts the position loop; ENDED and IDLE both report playback as stopped. BUFFERING
     * matches no branch, so nothing changes.
     */
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                // Cancel first so repeated READY states never leave two loops running.
                playbackJob?.cancel()
                playbackJob = launchMain(SoundMarkerLoop(this))
            }

            Player.STATE_ENDED,
            Player.STATE_IDLE,
                -> {
                val stoppedState = MusicPlaybackStopped
                viewModelScope.launch(block = PlaybackStoppedCoroutine(this, stoppedState))
            }
        }
    }

    fun getFormattedPosition(): String {
        // Falls back to a zero time if reading the player throws, so the position text never fails
        // to format.
        return try {
            val currentPosition = getPlayer().currentPosition
            TimeFormatter.formatMillis(currentPosition)
        } catch (e: Exception) {
            TimeFormatter.formatSeconds(0)
        }
    }

    /** The selected sound is ready: its detail screen opens (SoundListCollector kind 0). */
    suspend fun playSound(sound: Sound, position: Int, screen: AnalyticSoundScreen) =
        flowOf(sound).collect(SoundListCollector(this, sound, position, screen, 0))

    /** A page's event for the controller (a history row tapped selects its sound). */
    fun trackEvent(event: MusicEvent) = sendEvent(event)

    fun reportSoundTime(soundId: Int, soundTime: String) {
        sendAnalytics(SoundAnalyticsRequest(getCachingProfileId2(), soundId, soundTime))
    }

    fun getCachingProfileId2(): Int {
        // Cast fails with ClassCastException for any other AuthLocalRepo implementation.
        return (authLocalRepo as AuthLocalRepoImpl).getCachingProfileId()
    }

    // The theme list's names for the members above.

    @get:JvmName("cachingProfileIdValue")
    val cachingProfileId2: Int
        get() = getCachingProfileId2()

    fun currentProfileId(): Int = getCachingProfileId2()

    /** The category last opened (sent when its page is left). */
    var analyticsPosition: Int = 0

    /** The trim offsets (ms) picked in the sheet, added onto the editor's range when the sheet pauses. */
    var startOffset: Long = 0L
    var endOffset: Long = 0L

    fun analyticsSource(): Int = getCachingProfileId2()

    /** The search field's text; the searches follow it after a pause (debouncedSearchQuery). */
    var query: String
        get() = searchQuery.value
        set(value) {
            searchQuery.value = value
        }

    suspend fun resetSearch() {
        searchQuery.emit("")
    }

    /** The sheet's start: whether there is a search history to offer. */
    fun loadData() = sendEvent(CheckExistSearchHistory.INSTANCE)

    /** The keywords to search: typed ones after a pause, and the ones searched from the keyboard at once. */
    val keywordChanges: Flow<String>
        get() = merge(debouncedSearchQuery, searchQueryFlow)

    /** The controller's messages for the sheet (errors). */
    val streamMessage
        get() = eventFlow

    /** The preview player, as the position loop reads it. */
    @get:JvmName("playerValue")
    val player: ExoPlayer
        get() = getPlayer()

    @get:JvmName("formattedPositionValue")
    val formattedPosition: String
        get() = getFormattedPosition()

    /** The player's news for the lists inside the sheet (the preview stopped). */
    val childEffects: Flow<VEMusicControllerChildEffect>
        get() = playerEvents.filterIsInstance<VEMusicControllerChildEffect>()
}
