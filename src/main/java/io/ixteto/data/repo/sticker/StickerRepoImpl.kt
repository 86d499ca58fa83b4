/*
 * Serves GIF, sticker and emoji lookups and builds stickers, running every call on the IO
 * dispatcher through withContext. The five lookup methods each build a one-shot callable object
 * from this repository and their arguments, then invoke it at once and return its result. The
 * three create methods pass their arguments straight to StickerHelper. The native library is
 * loaded when an instance is constructed, so it is in place before giphyKey is first read.
 */
package io.ixteto.data.repo.sticker

import android.graphics.Bitmap
import android.net.Uri
import app.api.StickerService
import emoji.EmojiHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.inbox2.GiphyData
import app.inbox2.SearchResult2
import sticker.StickerHelper

class StickerRepoImpl(
    val service: StickerService,
    val emojiHelper: EmojiHelper,
    val stickerHelper: StickerHelper
) : StickerRepository {

    init {
        // System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found, so a
        // failed load stops construction. Loading a library that is already loaded does nothing,
        // so building more instances does not load it again.
        System.loadLibrary("native-lib")
    }

    private external fun getGiphyKey(): String

    // The native function keeps its JVM name (the library binds it by that name).
    @get:JvmName("giphyKeyValue")
    val giphyKey: String
        get() = getGiphyKey()

    override suspend fun getTrendingGifs(limit: Int, offset: Int): GiphyData {
        return withContext(Dispatchers.IO) {
            // The callable gets the repository itself along with limit and offset. Calling it
            // straight away makes the GiphyData it returns the result of the withContext block.
            PopularStickersContinuation(this@StickerRepoImpl, limit, offset)()
        }
    }

    override suspend fun searchGifs(query: String, limit: Int, offset: Int): GiphyData {
        return withContext(Dispatchers.IO) {
            SearchStickersContinuation(this@StickerRepoImpl, query, limit, offset)()
        }
    }

    override suspend fun getTrendingStickers(limit: Int, offset: Int): GiphyData {
        return withContext(Dispatchers.IO) {
            TrendingStickersContinuation(this@StickerRepoImpl, limit, offset)()
        }
    }

    override suspend fun searchStickers(query: String, limit: Int, offset: Int): GiphyData {
        return withContext(Dispatchers.IO) {
            SearchStickersPagedContinuation(this@StickerRepoImpl, query, limit, offset)()
        }
    }

    override suspend fun getEmojis(query: String, limit: Int, offset: Int): SearchResult2 {
        return withContext(Dispatchers.IO) {
            EmojiSearchContinuation(this@StickerRepoImpl, query, limit, offset)()
        }
    }

    override suspend fun createEmojiSticker(
        emojiCharacter: String,
        textSize: Float,
        width: Int
    ): Bitmap {
        return withContext(Dispatchers.IO) {
            // textSize and width go to the helper unchanged, and nothing here checks them for zero
            // or negative values.
            stickerHelper.createEmojiDrawable(emojiCharacter, textSize, width)
        }
    }

    override suspend fun createRemoteSticker(
        path: String,
        fileName: String
    ): File {
        return withContext(Dispatchers.IO) {
            stickerHelper.createRemoteSticker(path, fileName)
        }
    }

    override suspend fun createLocalSticker(uri: Uri): Bitmap {
        return withContext(Dispatchers.IO) {
            stickerHelper.createLocalSticker(uri)
        }
    }
}
