/*
 * Retrofit interface for search, discovery and voting endpoints. It fetches banners by type,
 * ranking and winner lists, recommended keywords, and paged hashtag feed containers. Four search
 * calls each send a single searchKeyword query and differ only in path and result type. The vote
 * calls post a VoteCandidateRequest and read paged vote history, candidates and overall vote info.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.BannerResponse
import io.ixteto.core.data.model.response.CandidateResponse
import io.ixteto.core.data.model.response.FeedContainerResponse
import io.ixteto.core.data.model.response.HashtagResponse
import io.ixteto.core.data.model.response.KeywordResponse
import io.ixteto.core.data.model.response.ValbeTorResponse
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.data.model.response.RankCreatorResponse
import io.ixteto.core.data.model.response.SearchResultResponse
import io.ixteto.core.data.model.response.SoundResponse
import io.ixteto.core.data.model.response.TodayCelebResponse
import io.ixteto.core.data.model.response.VoteInfoResponse
import io.ixteto.core.request.VoteCandidateRequest

interface SearchService {
    /**
     * The type is URL-encoded into the path, so one method serves every banner type.
     */
    @GET("/resource/v1/banners/type/{type}")
    suspend fun getBannerList(
        @Path("type") type: String
    ): BaseResponse<List<BannerResponse>>

    @GET("resource/v1/celpicks/candidates")
    suspend fun getCandidates(): BaseResponse<List<CandidateResponse>>

    /**
     * POST and GET share the vote/history path. POST records a vote with a request body; GET pages
     * through history by pageNo.
     */
    @POST("resource/v1/celpicks/vote/history")
    suspend fun voteCandidate(@Body request: VoteCandidateRequest): BaseResponse<Boolean>

    @GET("resource/v1/celpicks/vote/history")
    suspend fun getValbeTor(@Query("pageNo") pageNo: Int): BaseResponse<List<ValbeTorResponse>>

    @GET("/resource/v1/ranking/creators")
    suspend fun getRankCreatorList(): BaseResponse<List<RankCreatorResponse>>

    /**
     * Winners come from two paths. The history path returns a list, while the today path returns
     * one CandidateResponse.
     */
    @GET("resource/v1/celpicks/winners/history")
    suspend fun getTodayCreators(): BaseResponse<List<TodayCelebResponse>>


    @GET("resource/v1/celpicks/winners/today")
    suspend fun getTodayWinnerCandidate(): BaseResponse<CandidateResponse>

    @GET("/resource/v1/recommend-search-keywords")
    suspend fun getKeywordList(): BaseResponse<List<KeywordResponse>>

    /**
     * The type selects the path and pageNo pages the result, e.g. hashtags/type/X?pageNo=1.
     */
    @GET("/resource/v1/hashtags/type/{type}")
    suspend fun getSearchPageListByType(
        @Path("type") type: String,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<List<FeedContainerResponse>>

    @GET("/resource/v1/search/profiles")
    suspend fun getProfilesSearchResult(
        @Query("searchKeyword") searchKeyword: String
    ): BaseResponse<List<ProfileResponse>>

    @GET("/resource/v1/search/hashtags")
    suspend fun getHashtagsSearchResult(
        @Query("searchKeyword") searchKeyword: String
    ): BaseResponse<List<HashtagResponse>>

    /**
     * Combined search across kinds, returning SearchResultResponse items. The three calls above
     * search one kind each.
     */
    @GET("/resource/v1/search")
    suspend fun getAllSearchResult(
        @Query("searchKeyword") searchKeyword: String
    ): BaseResponse<List<SearchResultResponse>>

    /**
     * Same path as SoundApi.getSoundsByKeyword but with a leading '/'. The two resolve alike only
     * when the base URL has no path.
     */
    @GET("/resource/v1/search/sounds")
    suspend fun searchSounds(@Query("searchKeyword") searchKeyword: String): BaseResponse<List<SoundResponse>>

    @GET("resource/v1/celpicks/vote")
    suspend fun getVoteInfo(): BaseResponse<VoteInfoResponse>

}
