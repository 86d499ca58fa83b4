/*
 * Declares Retrofit endpoints for trending and searched GIFs and stickers. They are paged by limit
 * and offset, and the API key is sent as a query parameter on each call.
 */
package app.api

import io.ixteto.core.data.model.response.GiphyResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface StickerService {

    /**
     * Returns the body type directly instead of BaseResponse, so a non-2xx status surfaces as a
     * thrown HttpException.
     */
    @GET("/v1/gifs/trending")
    suspend fun getTrendingGifs(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("api_key") apiKey: String
    ): GiphyResponse

    @GET("/v1/stickers/trending")
    suspend fun getTrendingStickers(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("api_key") apiKey: String
    ): GiphyResponse

    /**
     * The search variants add the text as q, which Retrofit URL-encodes.
     */
    @GET("/v1/gifs/search")
    suspend fun searchGifs(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("api_key") apiKey: String
    ): GiphyResponse

    @GET("/v1/stickers/search")
    suspend fun searchStickers(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("api_key") apiKey: String
    ): GiphyResponse


}
