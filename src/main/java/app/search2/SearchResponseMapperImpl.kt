/*
 * Turns each BaseResponse that carries response-layer objects into a BaseResponse that carries
 * model objects. The header is passed through untouched and only the body is converted. List
 * bodies are mapped item by item with conversion functions imported from the response packages,
 * and hashtags go through HashtagMapper. The methods are independent of each other: they share no
 * state and need no call order.
 */
package app.search2

import io.ixteto.core.data.model.Banner
import io.ixteto.core.data.model.BaseResponse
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
import io.ixteto.core.data.model.response.BannerResponse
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
import io.ixteto.core.data.model.response.toModel
import io.ixteto.core.data.model.response.toSearchSection
import io.ixteto.core.data.model.response.toValbeTor
import io.ixteto.core.data.model.response.toProfile
import io.ixteto.core.data.model.response.toSearchVoteInfo
import io.ixteto.data.repo.remote.response.HashtagMapper
import io.ixteto.data.repo.remote.response.toSearchResult
import io.ixteto.data.repo.remote.response.toSound
import java.io.IOException

/**
 * Has no fields, so a single instance can serve any number of calls, in any order and from any
 * caller.
 */
class SearchResponseMapperImpl : ResponseMapper {

    @Throws(IOException::class)
    override fun allSearchResponseToModel(response: BaseResponse<List<SearchResultResponse>>): BaseResponse<List<SearchResult>> {
        // Inside run, header and body are read from the incoming response. The safe call keeps a
        // null body null instead of failing, and an empty list gives an empty list. For example,
        // three items become three converted items in the same order, under the same header.
        return response.run {
            BaseResponse(header, body?.map { item -> item.toSearchResult() })
        }
    }

    override fun bannerListResponseToModel(response: BaseResponse<List<BannerResponse>>): BaseResponse<List<Banner>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toModel() })
        }
    }

    override fun feedContainerListResponseToModel(response: BaseResponse<List<FeedContainerResponse>>): BaseResponse<List<SearchSection>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toSearchSection() })
        }
    }

    @Throws(IOException::class)
    override fun hashtagsSearchResponseToModel(response: BaseResponse<List<HashtagResponse>>): BaseResponse<List<HashTag>> {
        return response.run {
            // Each item is converted by the HashtagMapper object rather than by an extension
            // function, still giving exactly one output per input, in order.
            BaseResponse(header, body?.map { item -> HashtagMapper.toModel(item) })
        }
    }

    override fun keywordListResponseToModel(response: BaseResponse<List<KeywordResponse>>): BaseResponse<List<Keyword>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toModel() })
        }
    }

    /**
     * Each history item is converted with toValbeTor, keeping the list length and order.
     */
    override fun valbeTorResponseModel(response: BaseResponse<List<ValbeTorResponse>>): BaseResponse<List<ValbeTor>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toValbeTor() })
        }
    }

    override fun profilesSearchResponseToModel(response: BaseResponse<List<ProfileResponse>>): BaseResponse<List<Profile>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toProfile() })
        }
    }

    override fun rankCreatorListResponseToModel(response: BaseResponse<List<RankCreatorResponse>>): BaseResponse<List<RankCreator>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toModel() })
        }
    }

    @Throws(IOException::class)
    override fun soundsSearchResponseToModel(response: BaseResponse<List<SoundResponse>>): BaseResponse<List<Sound>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toSound() })
        }
    }

    override fun todayCelebListResponseToModel(response: BaseResponse<List<TodayCelebResponse>>): BaseResponse<List<TodayCeleb>> {
        return response.run {
            BaseResponse(header, body?.map { item -> item.toModel() })
        }
    }

    /**
     * This is the single-object variant, so the body is converted directly rather than mapped as a
     * list. For example, a response whose body is null comes back with the same header and a null
     * body.
     */
    override fun todayCelebResponseToModel(response: BaseResponse<TodayCelebResponse>): BaseResponse<TodayCeleb> {
        return response.run {
            BaseResponse(header, body?.toModel())
        }
    }

    /**
     * Uses toSearchVoteInfo instead of toModel, which yields SearchVoteInfo, and a null body still
     * stays null.
     */
    override fun voteInfoResponseToModel(response: BaseResponse<VoteInfoResponse>): BaseResponse<SearchVoteInfo> {
        return response.run {
            BaseResponse(header, body?.toSearchVoteInfo())
        }
    }
}
