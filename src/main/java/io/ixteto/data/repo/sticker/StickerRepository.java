/*
 * Declares coroutine-style calls for GIF, sticker and emoji lookup and for making stickers; unlike
 * the other repositories here, results are bare types rather than BaseResult wrappers.
 */
package io.ixteto.data.repo.sticker;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import app.inbox2.SearchResult2;
import app.inbox2.GiphyData;

public interface StickerRepository {
    /**
     * The trending and search calls share the limit and offset pair and all resolve to GiphyData.
     */
    Object getTrendingGifs(int limit, int offset,
                           @NotNull Continuation<? super GiphyData> continuation);

    Object getTrendingStickers(int limit, int offset,
                               @NotNull Continuation<? super GiphyData> continuation);

    Object searchGifs(@NotNull String query, int limit, int offset,
                      @NotNull Continuation<? super GiphyData> continuation);

    Object searchStickers(@NotNull String query, int limit, int offset,
                          @NotNull Continuation<? super GiphyData> continuation);

    /**
     * Takes the same arguments as the search calls, but resolves to SearchResult2 instead of
     * GiphyData.
     */
    Object getEmojis(@NotNull String query, int limit, int offset,
                     @NotNull Continuation<? super SearchResult2> continuation);

    Object createRemoteSticker(@NotNull String url, @NotNull String type,
                               @NotNull Continuation<? super File> continuation);

    Object createLocalSticker(@NotNull Uri uri,
                              @NotNull Continuation<? super Bitmap> continuation);

    /**
     * Takes an emoji string, a float font size and an int pixel margin and resolves to a Bitmap,
     * as createLocalSticker does, while createRemoteSticker resolves to a File.
     */
    Object createEmojiSticker(@NotNull String emoji, float fontSize, int marginPx,
                              @NotNull Continuation<? super Bitmap> continuation);

}
