/*
 * Declares Retrofit endpoints that read hashtag data: a paged list of feed containers by type, and
 * one hashtag by id or by name.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.FeedContainerResponse
import io.ixteto.core.data.model.response.HashtagResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HashTagService {

    /**
     * This and getHashtagInfoById share the template /resource/v1/hashtags/{x}, so a type string
     * and an id produce URLs of the same shape.
     */
    @GET("/resource/v1/hashtags/{type}")
    suspend fun getPlayFeedList(
        @Path("type") type: String,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<List<FeedContainerResponse>>

    @GET("/resource/v1/hashtags/{id}")
    suspend fun getHashtagInfoById(
        @Path("id") id: Int
    ): BaseResponse<HashtagResponse>

    @GET("/resource/v1/hashtags/name/{hashtag}")
    suspend fun getHashtagInfoByName(
        @Path("hashtag") hashtag: String
    ): BaseResponse<HashtagResponse>

}
