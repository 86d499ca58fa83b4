package io.ixteto.data.repo.search

import com.squareup.moshi.Types
import app.response.mapper.FeedMapper
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.Banner
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.HashTag
import io.ixteto.core.data.model.Keyword
import io.ixteto.core.data.model.ValbeTor
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.RankCreator
import io.ixteto.core.data.model.SearchResult
import io.ixteto.core.data.model.SearchSection
import io.ixteto.core.data.model.SearchVoteInfo
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.TodayCeleb
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.search2.ResponseMapper
import retrofit2.HttpException
import app.api.HashTagService
import app.api.SearchService
import java.io.IOException
import java.net.UnknownHostException

/**
 * Repository for search screens. Each public call switches to the injected dispatcher and wraps
 * its fetch in performCall, so network and HTTP exceptions come back as BaseResult.Failure instead
 * of being thrown.
 */
class SearchRepositoryImpl(
    private val searchService: SearchService,
    private val hashtagService: HashTagService,
    private val dispatcher: CoroutineDispatcher,
    private val searchMapper: ResponseMapper,
    private val feedMapper: FeedMapper,
) : SearchRepository {
    override suspend fun getCandidates(): BaseResult<out List<Candidate>> =
        withContext(dispatcher) {
            performCall { fetchCandidates() }
        }

    private suspend fun CoroutineScope.fetchCandidates(): BaseResult<List<Candidate>> =
        searchService.getCandidates().let { response ->
            val header = response.header
            // A missing body turns into an empty list here, so the null branch below can never be
            // taken and a successful call always yields Success, possibly with an empty list.
            val body = response.body ?: emptyList()
            val result =
                BaseResponse(
                    header = header,
                    body = body,
                )
            // Success depends only on the header flag; a null header counts as a failure.
            return@let if (result.header?.isSuccess == true) {
                when (val result = result.body) {
                    null -> BaseResult.SuccessNoData
                    else -> BaseResult.Success(result)
                }
            } else {
                // The failure is built from the rebuilt response, whose body is the empty-list
                // fallback rather than null.
                BaseResult.Failure(exception = ResponseException.from(result))
            }
        }

    override suspend fun getVoteInfo(): BaseResult<SearchVoteInfo> =
        withContext(dispatcher) {
            performCall { fetchVoteInfo() }
        }

    override suspend fun voteCandidate(candidateId: Int): BaseResult<Boolean> =
        withContext(dispatcher) {
            performCall { postVoteCandidate(candidateId) }
        }

    private suspend fun CoroutineScope.fetchVoteInfo(): BaseResult<SearchVoteInfo> =
        searchService.getVoteInfo().let { response ->
            return@let if (response.header?.isSuccess == true) {
                // A successful header with no body yields SuccessNoData, not Success, so callers
                // must handle both.
                when (val body = response.body) {
                    null -> BaseResult.SuccessNoData
                    else -> BaseResult.Success(body)
                }
            } else {
                BaseResult.Failure(exception = ResponseException.from(response))
            }
        }

    private suspend fun CoroutineScope.postVoteCandidate(candidateId: Int): BaseResult<Boolean> =
        searchService.voteCandidate(candidateId).let { response ->
            return@let if (response.header?.isSuccess == true) {
                // A successful vote with a null body yields SuccessNoData, so a missing Boolean is
                // never read as false.
                when (val body = response.body) {
                    null -> BaseResult.SuccessNoData
                    else -> BaseResult.Success(body)
                }
            } else {
                BaseResult.Failure(exception = ResponseException.from(response))
            }
        }

    override suspend fun getBannerList(query: String): BaseResult<out List<Banner>> =
        withContext(dispatcher) {
            performCall { fetchBannerList(query) }
        }

    override suspend fun getAllSearchResult(query: String): BaseResult<out List<SearchResult>> =
        withContext(dispatcher) {
            performCall { fetchAllSearchResult(query) }
        }

    override suspend fun getSearchPageListByType(
        type: String,
        nextKey: Int,
    ): BaseResult<out List<SearchSection>> =
        withContext(dispatcher) {
            performCall { fetchSearchPageListByType(type, nextKey) }
        }

    override suspend fun getHashtagsSearchResult(query: String): BaseResult<out List<HashTag>> =
        withContext(dispatcher) {
            performCall { fetchHashtagsSearchResult(query) }
        }

    override suspend fun getProfilesSearchResult(query: String): BaseResult<out List<Profile>> =
        withContext(dispatcher) {
            performCall { fetchProfilesSearchResult(query) }
        }

    override suspend fun getSoundSearchResult(query: String): BaseResult<out List<Sound>> =
        withContext(dispatcher) {
            performCall { fetchSoundSearchResult(query) }
        }

    /**
     * This fetch never reads the header, so a response flagged as failed still returns Success or
     * SuccessNoData.
     */
    private suspend fun CoroutineScope.fetchSoundSearchResult(query: String): BaseResult<out List<Sound>> =
        searchService.searchSounds(query).let { response ->
            val data =
                response.body?.sounds?.map { sound ->
                    with(sound) {
                        // Only the first artist is kept, so extra artists are dropped and an empty
                        // artist list gives null.
                        Sound(
                            id = id,
                            title = title,
                            artist = artists.firstOrNull(),
                            duration = this.duration,
                            cover = images.thumbnail,
                            media = media.preview,
                            videoCount = videoCount,
                            isLiked = isLiked,
                            likeCount = likeCount,
                            capcut = capcut,
                        )
                    }
                }
            // A null body or a null sounds list gives SuccessNoData, but an empty list gives
            // Success with an empty list.
            when (data) {
                null -> BaseResult.SuccessNoData
                else -> BaseResult.Success(body = data)
            }
        }

    private suspend fun CoroutineScope.fetchProfilesSearchResult(query: String): BaseResult<out List<Profile>> =
        searchService.searchProfiles(query).let { response ->
            val data =
                response.body?.let {
                    // The result always holds zero or one profile. A present body yields exactly
                    // one entry built from its profile.
                    listOf(
                        it.profile.run {
                            Profile(
                                id = id,
                                email = email,
                                name = name,
                                photo = photo,
                                gender = gender?.value,
                                timeLeft = null,
                            )
                        },
                    )
                } ?: emptyList()
            // On success a missing body still gives Success with an empty list, never
            // SuccessNoData.
            return@let if (response.header?.isSuccess == true) {
                BaseResult.Success(data)
            } else {
                BaseResult.Failure(ResponseException.from(response))
            }
        }

    private suspend fun CoroutineScope.fetchHashtagsSearchResult(query: String): BaseResult<List<HashTag>> =
        hashtagService.searchHashtags(query).let { response ->
            val data =
                response.body?.hashtags?.map {
                    HashTag.fromSearchHashTag(
                        it,
                    )
                }
            // With a successful header, a missing hashtag list gives SuccessNoData and an empty
            // list gives Success with an empty list.
            val result =
                when (response.header?.isSuccess == true) {
                    true ->
                        when (data) {
                            null -> BaseResult.SuccessNoData
                            else -> BaseResult.Success(body = data)
                        }

                    else -> BaseResult.Failure(exception = ResponseException.from(response))
                }
            result
        }

    private suspend fun CoroutineScope.fetchSearchPageListByType(
        type: String,
        nextKey: Int,
    ): BaseResult<List<SearchSection>> =
        searchService
            .getSearchResultListByType(type, nextKey)
            .let { response ->
                val data = searchMapper
                    .map2(data = response.body, type = type, keyword = null, feedMapper = feedMapper)
                // The mapped list is wrapped together with the server header so that success is
                // still decided by the header, not by the mapper.
                val result =
                    BaseResponse(
                        body = data.list,
                        header = response.header,
                    )
                return@let when (result.header?.isSuccess == true) {
                    true ->
                        when (val body = result.body) {
                            null -> BaseResult.SuccessNoData
                            else -> BaseResult.Success(body = body)
                        }

                    else -> BaseResult.Failure(exception = ResponseException.from(result))
                }
            }

    /**
     * The typed query is passed to the mapper as the keyword, whereas the by-type fetch above
     * passes null.
     */
    private suspend fun CoroutineScope.fetchAllSearchResult(query: String): BaseResult<out List<SearchResult>> =
        searchService
            .getSearchResult(query)
            .let { response ->
                val data = searchMapper.map(
                    data = response.searchContent,
                    keyword = query,
                    feedMapper = feedMapper,
                ).list
                val result =
                    BaseResponse(
                        body = data,
                        header = response.header,
                    )
                return@let if (result.header?.isSuccess == true) {
                    when (val body = result.body) {
                        null -> BaseResult.SuccessNoData
                        else -> BaseResult.Success(body = body)
                    }
                } else {
                    BaseResult.Failure(exception = ResponseException.from(result))
                }
            }

    private suspend fun CoroutineScope.fetchBannerList(query: String): BaseResult<out List<Banner>> =
        searchService.getBannerList(query).let { response ->
            val data =
                response.body?.banners?.map { banner ->
                    Banner(
                        id = banner.id,
                        title = banner.text,
                    )
                }
            // On success a missing banner list becomes an empty list, so this path never yields
            // SuccessNoData.
            return@let if (response.header?.isSuccess == true) {
                BaseResult.Success(data ?: emptyList())
            } else {
                BaseResult.Failure(ResponseException.from(response))
            }
        }

    override suspend fun getPlayFeedList(
        type: String,
        took: Int,
    ): BaseResult<out List<SearchSection>> =
        withContext(dispatcher) {
            performCall { fetchPlayFeedList(type, took) }
        }

    /**
     * This uses the same endpoint as fetchSearchPageListByType but maps through feedMapper and
     * never checks the header.
     */
    private suspend fun CoroutineScope.fetchPlayFeedList(
        type: String,
        took: Int,
    ): BaseResult<List<SearchSection>> =
        searchService
            .getSearchResultListByType(type, took)
            .let { response ->
                if (response == null) {
                    // A null response is turned into a Failure from a plain exception carrying no
                    // server message.
                    return@let BaseResult.Failure(ResponseException.from(Exception()))
                }
                val list = feedMapper.map(response).first
                // Both null and empty lists give SuccessNoData, so Success always carries at least
                // one section.
                return@let if (!list.isNullOrEmpty()) {
                    BaseResult.Success(body = list)
                } else {
                    BaseResult.SuccessNoData
                }
            }

    override suspend fun getKeywordList(): BaseResult<out List<Keyword>> =
        withContext(dispatcher) {
            performCall { fetchKeywordList() }
        }

    private suspend fun CoroutineScope.fetchKeywordList(): BaseResult<out List<Keyword>> =
        searchService
            .getKeywordList()
            .let { response ->
                val data =
                    response.data?.map { keyword ->
                        Keyword(
                            id = keyword.id,
                            title = keyword.title,
                            category = keyword.targetType,
                            categoryTitle = keyword.targetTypeTitle,
                        )
                    }
                // Here success is read from response.isSuccess, not from a header field as in the
                // other fetches.
                return@let if (response.isSuccess) {
                    BaseResult.Success(data ?: emptyList())
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            }

    override suspend fun getRankCreatorList(): BaseResult<out List<RankCreator>> =
        withContext(dispatcher) {
            performCall { fetchRankCreatorList() }
        }

    private suspend fun CoroutineScope.fetchRankCreatorList(): BaseResult<out List<RankCreator>> =
        searchService
            .getRankCreatorList()
            .let { response ->
                val data =
                    response.data
                        ?.map { rankCreator ->
                            RankCreator(
                                profileId = rankCreator.profileId,
                                facebookAvatar = rankCreator.facebookAvatar,
                                photo = rankCreator.photo,
                                name = rankCreator.name,
                                rank = rankCreator.rank,
                                slug = rankCreator.slug,
                            )
                        }?.sortedBy {
                            // Creators are ordered by ascending rank whatever order the server
                            // returns them in.
                            it.rank
                        }
                return@let if (response.isSuccess) {
                    BaseResult.Success(data ?: emptyList())
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            }

    override suspend fun getTodayCreators(): BaseResult<List<TodayCeleb>> =
        withContext(dispatcher) {
            performCall { getTodayCelebs() }
        }

    override suspend fun getTodayWinnerCandidate(): BaseResult<Candidate> =
        withContext(dispatcher) {
            performCall { getWinnerCandidate() }
        }

    override suspend fun getValbeTor(took: Int): BaseResult<List<ValbeTor>> = withContext(dispatcher) {
        performCall { getValbeTor(took) }
    }

    /**
     * This private overload shares its name with the public getValbeTor. It takes a
     * CoroutineScope receiver, and the public function calls it from inside withContext.
     */
    private suspend fun CoroutineScope.getValbeTor(took: Int): BaseResult<List<ValbeTor>> {
        val response = searchService.getValbeTor(took)
        return if (response.isSuccess) {
            val data = response.dataArrayList?.map {
                ValbeTor(
                    creatorAvatar = it.creatorAvatar,
                    creatorName = it.creatorName,
                    creatorNickname = it.creatorNickname,
                    id = it.id,
                    reason = it.reason,
                    updatedAt = it.updatedAt,
                    picture = it.picture,
                )
            }
            // An empty history is reported as SuccessNoData, just like a missing list.
            if (data.isNullOrEmpty()) {
                BaseResult.SuccessNoData
            } else {
                BaseResult.Success(data)
            }
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    }

    /**
     * This always returns Success; it never inspects a success flag. The winner's isVoted is
     * forced to false.
     */
    private suspend fun CoroutineScope.getWinnerCandidate() = BaseResult.Success(
        searchService.getWinnerCandidate()
            .masterSubmissionUser.let { winner ->
                Candidate(
                    id = winner.id,
                    name = winner.name,
                    photo = winner.photo,
                    isVoted = false,
                )
            },
    )

    private suspend fun CoroutineScope.getTodayCelebs(): BaseResult<List<TodayCeleb>> {
        val response = searchService.getTodayCreators()
        return when (response.isSuccess) {
            true -> {
                val result = response.dataArrayList?.map {
                    TodayCeleb(
                        photo = it.avatar,
                        id = it.id,
                        name = it.name,
                        reason = it.reason,
                    )
                }
                // Unlike most fetches, a successful response with no list is reported as a Failure
                // rather than SuccessNoData.
                when (result) {
                    null -> BaseResult.Failure(ResponseException.from(response))
                    else -> BaseResult.Success(result)
                }
            }

            else -> BaseResult.Failure(ResponseException.from(response))
        }
    }

    /**
     * Runs a service call and maps network and HTTP errors to failures.
     */
    private inline fun <T> performCall(block: () -> BaseResult<T>): BaseResult<T> =
        try {
            block()
        } catch (e: UnknownHostException) {
            // An unresolved host is reported with the code "404" and the exception's message. This
            // clause must stay before the Throwable catch, which would otherwise take it.
            BaseResult.Failure(exception = ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when {
                e is IOException -> {
                    BaseResult.Failure(ResponseException.from(e))
                }
                e is HttpException -> {
                    try {
                        // A missing error body becomes an empty string. Parsing that fails into
                        // the fallback below, which wraps the HttpException itself.
                        val json = e.response()?.errorBody()?.string() ?: ""
                        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                            Types.newParameterizedType(BaseResponse::class.java, String::class.java),
                        )
                        // The error body is parsed as a BaseResponse so the server's own header
                        // can describe the failure.
                        val response = adapter.fromJson(json)
                        BaseResult.Failure(ResponseException.from(response))
                    } catch (exception: Exception) {
                        BaseResult.Failure(ResponseException.from(e))
                    }
                }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
}
