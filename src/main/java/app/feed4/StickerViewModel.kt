package app.feed4

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.profile.load.CreateRemoteStickerFlow
import app.profile.load.CreateStickerFlow
import app.profile.load.EmojiSearchFlow
import app.profile.load.EmojiSearchParams
import app.profile.load.GifSearchFlow
import app.profile.load.GiphySearchParams
import app.profile.load.StickerSearchFlow
import app.viewmodel.BaseViewModel
import app.viewmodel.hideLoading
import app.viewmodel.loading
import app.viewmodel.showLoading
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Runs sticker, GIF and emoji searches and keeps a separate page counter and total for each kind.
 */
class StickerViewModel(
    private val getStickersUseCase: StickerSearchFlow,
    private val getGifsUseCase: GifSearchFlow,
    val createLocalStickerUseCase: CreateStickerFlow,
    val createRemoteStickerUseCase: CreateRemoteStickerFlow,
    private val getEmojisUseCase: EmojiSearchFlow
) : BaseViewModel<ViewState>(0) {

    /**
     * Only setQuery changes this, so every change also resets all page counters.
     */
    var query: String = ""
        private set
    @JvmField var stickersPage = 0
    @JvmField var stickersTotal = 0
    @JvmField var gifsPage = 0
    @JvmField var gifsTotal = 0
    @JvmField var emojisPage = 0
    @JvmField var emojisTotal = 0

    override suspend fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is GetStickersIntent -> viewModelScope.launch {
                // The offset is the page times a fixed page size of 30, so page 2 asks from item
                // 60.
                getStickersUseCase(GiphySearchParams(effect.query, stickersPage * 30))
                    .onStart { showLoading() }
                    .catch { sendEffect(ErrorEffect.instance) }
                    .onCompletion { hideLoading() }
                    .collect(PaginationCollector(this@StickerViewModel, 2))
            }

            is GetGifsIntent -> viewModelScope.launch {
                // Same paging as stickers but with the GIF counter; an empty query is passed
                // through unchanged.
                getGifsUseCase(GiphySearchParams(effect.query, gifsPage * 30))
                    .onStart { showLoading() }
                    .catch { sendEffect(ErrorEffect.instance) }
                    .onCompletion { hideLoading() }
                    .collect(PaginationCollector(this@StickerViewModel, 1))
            }

            is GetEmojisIntent -> viewModelScope.launch {
                // Emoji search uses its own counter, so paging one kind never moves another.
                getEmojisUseCase(EmojiSearchParams(effect.query, emojisPage * 30))
                    .onStart { showLoading() }
                    .catch { sendEffect(ErrorEffect.instance) }
                    .onCompletion { hideLoading() }
                    .collect(PaginationCollector(this@StickerViewModel, 0))
            }

            is ApplyQueryIntent -> {
                // The query is stored and the pages reset before the fragment is told, so the next
                // request starts at offset 0.
                setQuery(effect.query)
                emitEffect(ApplyQueryEffect(effect.query))
            }
            is CreateLocalStickerIntent -> {
                val uri: Uri = effect.uri
                val fileName = effect.fileName
                // The URI and file name are read before launching so the coroutine works on fixed
                // values.
                viewModelScope.launch {
                    ImportStickerCollector(this@StickerViewModel, uri, fileName).run()
                }
            }
            is CreateRemoteStickerIntent -> viewModelScope.launch {
                SearchQueryCollector(
                    this@StickerViewModel,
                    effect.path,
                    effect.fileName
                ).run()
            }
            is CreateEmojiStickerIntent -> viewModelScope.launch {
                FetchStickersCollector(
                    this@StickerViewModel,
                    effect.emojiCharacter,
                    effect.textSize,
                    effect.width,
                    effect.fileName
                ).run()
            }
        }
    }

    /**
     * Starting a new query always restarts every kind at page 0; calling it with the same query
     * also restarts paging.
     */
    fun setQuery(query: String) {
        this.query = query
        stickersPage = 0
        gifsPage = 0
        emojisPage = 0
    }

    init {
        // Its intents are handled from the start (the sticker sheet and its tabs send them).
        start()
    }

    /** The screens' name for sending an intent. */
    fun postEvent(intent: ViewState) = sendIntent(intent)

    /** An effect for the picker's screens. */
    fun emitEffect(effect: StickerEffect) = sendEffect(effect)

    /** The effects for the screens: pages found, a query applied, a sticker made, an error. */
    val effects get() = effectFlow

    /** The loading flags of the searches (showLoading/hideLoading), for the sheet's progress. */
    val loadingState get() = loading

    /** The page counters as the tabs read them: 1 while the first page of a kind is the last loaded. */
    val stickerContentType get() = stickersPage
    val gifContentType get() = gifsPage
    val emojiContentType get() = emojisPage

    /** The totals of the current query, as the list's load-more check reads them. */
    val stickerTotalCount get() = stickersTotal
    val gifTotalCount get() = gifsTotal
    val emojiTotalCount get() = emojisTotal

    /** Opening the sheet: the counts of an earlier query are dropped. */
    fun reset() {
        stickersTotal = 0
        gifsTotal = 0
        emojisTotal = 0
    }
}
