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
) : BaseViewModel(0) {

    /**
     * Only setQuery changes this, so every change also resets all page counters.
     */
    var query: String = ""
        private set
    private var stickersPage = 0
    private var stickersTotal = 0
    private var gifsPage = 0
    private var gifsTotal = 0
    private var emojisPage = 0
    private var emojisTotal = 0

    override suspend fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ChannelQueryParams -> viewModelScope.launch {
                // The offset is the page times a fixed page size of 30, so page 2 asks from item
                // 60.
                getStickersUseCase(GiphySearchParams(effect.query, stickersPage * 30))
                    .onStart { LoadBannerJob(this@StickerViewModel) }
                    .catch { ErrorHandlerLambda(this@StickerViewModel) }
                    .onCompletion { LoadBannerJob(this@StickerViewModel) }
                    .collect { PaginationCollector(this@StickerViewModel) }
            }

            is ChannelListCallback -> viewModelScope.launch {
                // Same paging as stickers but with the GIF counter; an empty query is passed
                // through unchanged.
                getGifsUseCase(GiphySearchParams(effect.query, gifsPage * 30))
                    .onStart { LoadBannerJob(this@StickerViewModel) }
                    .catch { ErrorHandlerLambda(this@StickerViewModel) }
                    .onCompletion { LoadBannerJob(this@StickerViewModel) }
                    .collect { PaginationCollector(this@StickerViewModel) }
            }

            is ChannelListNextHandler -> viewModelScope.launch {
                // Emoji search uses its own counter, so paging one kind never moves another.
                getEmojisUseCase(EmojiSearchParams(effect.query, emojisPage * 30))
                    .onStart { LoadBannerJob(this@StickerViewModel) }
                    .catch { ErrorHandlerLambda(this@StickerViewModel) }
                    .onCompletion { LoadBannerJob(this@StickerViewModel) }
                    .collect { PaginationCollector(this@StickerViewModel) }
            }

            is SetLoadingJob -> {
                // The query is stored and the pages reset before the fragment is told, so the next
                // request starts at offset 0.
                setQuery(effect.query)
                emitEffect(ApplyQueryEffect(effect.query))
            }
            is SetLoadingCallback -> {
                val uri: Uri = effect.uri
                val fileName = effect.fileName
                // The URI and file name are read before launching so the coroutine works on fixed
                // values.
                viewModelScope.launch {
                    CreateStickerFromUri(this@StickerViewModel, uri, fileName)
                }
            }
            is SetQueryEffect -> viewModelScope.launch {
                CreateRemoteStickerJob(
                    this@StickerViewModel,
                    effect.fileName,
                    effect.sourceFile
                )
            }
            is SetSuccessHandler -> viewModelScope.launch {
                LoadHistoryJob(
                    this@StickerViewModel,
                    effect.query,
                    effect.offset,
                    effect.limit,
                    effect.isInitial
                )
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
}
