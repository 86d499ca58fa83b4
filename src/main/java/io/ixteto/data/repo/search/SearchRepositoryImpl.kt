/*
 * Exposes the search endpoints as suspend calls that each switch to the injected dispatcher and
 * then produce their BaseResult in one of two ways: by calling a request function of this class,
 * or by building a small fetch object from this repository and the call's arguments and invoking
 * it with the current coroutine scope. No state is kept between calls beyond the constructor
 * values, so the calls can run in any order. The services and mappers are internal rather than
 * private, which keeps them readable elsewhere in the module, including by the fetch objects that
 * receive this repository.
 */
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
 * Repository for search screens. Each public call switches to the injected dispatcher and runs its
 * own request function, so network and HTTP exceptions come back as BaseResult.Failure instead of
 * being thrown.
 */
class SearchRepositoryImpl(
    internal val searchService: SearchService,
    internal val hashtagService: HashTagService,
    private val dispatcher: CoroutineDispatcher,
    internal val searchMapper: ResponseMapper,
    internal val feedMapper: FeedMapper,
) : SearchRepository {
    /**
     * Every override below follows this one-line pattern, and the caller's context is restored
     * when withContext returns, so callers need not switch dispatchers themselves.
     */
    override suspend fun getCandidates(): BaseResult<List<Candidate>> =
        withContext(dispatcher) { candidates() }

    override suspend fun getVoteInfo(): BaseResult<SearchVoteInfo> =
        withContext(dispatcher) { voteInfo() }

    override suspend fun voteCandidate(candidateId: Int): BaseResult<Boolean> =
        withContext(dispatcher) { postVoteCandidate(candidateId) }

    override suspend fun getBannerList(query: String): BaseResult<List<Banner>> =
        withContext(dispatcher) { bannerList(query) }

    override suspend fun getAllSearchResult(query: String): BaseResult<List<SearchResult>> =
        withContext(dispatcher) { searchAll(query) }

    /**
     * Inside the withContext block a plain this is the CoroutineScope, so the repository is named
     * with this@SearchRepositoryImpl and the scope is passed separately to invoke.
     */
    override suspend fun getSearchPageListByType(type: String, pageNo: Int): BaseResult<List<SearchSection>> =
        withContext(dispatcher) { SearchPageFetch(this@SearchRepositoryImpl, type, pageNo)(this) }

    override suspend fun getHashtagsSearchResult(query: String): BaseResult<List<HashTag>> =
        withContext(dispatcher) { hashtagSearch(query) }

    override suspend fun getProfilesSearchResult(query: String): BaseResult<List<Profile>> =
        withContext(dispatcher) { ProfileSearchFetch(this@SearchRepositoryImpl, query)(this) }

    override suspend fun getSoundSearchResult(query: String): BaseResult<List<Sound>> =
        withContext(dispatcher) { searchSounds(query) }

    override suspend fun getPlayFeedList(type: String, pageNo: Int): BaseResult<List<SearchSection>> =
        withContext(dispatcher) { PlayFeedFetch(this@SearchRepositoryImpl, type, pageNo)(this) }

    override suspend fun getKeywordList(): BaseResult<List<Keyword>> =
        withContext(dispatcher) { keywordList() }

    override suspend fun getRankCreatorList(): BaseResult<List<RankCreator>> =
        withContext(dispatcher) { RankCreatorFetch(this@SearchRepositoryImpl)(this) }

    override suspend fun getTodayCreators(): BaseResult<List<TodayCeleb>> =
        withContext(dispatcher) { todayCelebs() }

    override suspend fun getTodayWinnerCandidate(): BaseResult<Candidate> =
        withContext(dispatcher) { todayWinner() }

    /**
     * The took value is forwarded unchanged to the fetch object, with no range check here, so zero
     * or negative values reach it exactly as given.
     */
    override suspend fun getValbeTor(took: Int): BaseResult<List<ValbeTor>> =
        withContext(dispatcher) { ValbeTorFetch(this@SearchRepositoryImpl, took)(this) }
}
