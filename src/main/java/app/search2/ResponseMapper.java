/*
 * Declares conversions from server response wrappers to the app's model wrappers for search
 * results and related lists. Each method takes a BaseResponse holding response objects and returns
 * a BaseResponse holding the matching model type, so callers keep the same wrapper shape across
 * the conversion. Both the parameter and the returned value are marked non-null.
 */
package app.search2;

import io.ixteto.core.data.model.Banner;
import io.ixteto.core.data.model.BaseResponse;
import io.ixteto.core.data.model.HashTag;
import io.ixteto.core.data.model.Keyword;
import io.ixteto.core.data.model.ValbeTor;
import io.ixteto.core.data.model.Profile;
import io.ixteto.core.data.model.RankCreator;
import io.ixteto.core.data.model.SearchResult;
import io.ixteto.core.data.model.SearchSection;
import io.ixteto.core.data.model.SearchVoteInfo;
import io.ixteto.core.data.model.Sound;
import io.ixteto.core.data.model.TodayCeleb;
import io.ixteto.core.data.model.response.BannerResponse;
import io.ixteto.core.data.model.response.FeedContainerResponse;
import io.ixteto.core.data.model.response.HashtagResponse;
import io.ixteto.core.data.model.response.KeywordResponse;
import io.ixteto.core.data.model.response.ValbeTorResponse;
import io.ixteto.core.data.model.response.ProfileResponse;
import io.ixteto.core.data.model.response.RankCreatorResponse;
import io.ixteto.core.data.model.response.SearchResultResponse;
import io.ixteto.core.data.model.response.SoundResponse;
import io.ixteto.core.data.model.response.TodayCelebResponse;
import io.ixteto.core.data.model.response.VoteInfoResponse;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ResponseMapper {
    @NotNull
    BaseResponse<List<Profile>> profilesSearchResponseToModel(@NotNull BaseResponse<List<ProfileResponse>> response);

    /**
     * Hashtag, sound and combined search conversion declare IOException, so callers of these three
     * must handle it; the other mappings declare no checked exception.
     */
    @NotNull
    BaseResponse<List<HashTag>> hashtagsSearchResponseToModel(@NotNull BaseResponse<List<HashtagResponse>> response) throws IOException;

    @NotNull
    BaseResponse<List<Sound>> soundsSearchResponseToModel(@NotNull BaseResponse<List<SoundResponse>> response) throws IOException;

    @NotNull
    BaseResponse<List<RankCreator>> rankCreatorListResponseToModel(@NotNull BaseResponse<List<RankCreatorResponse>> response);

    @NotNull
    BaseResponse<List<Banner>> bannerListResponseToModel(@NotNull BaseResponse<List<BannerResponse>> response);

    @NotNull
     BaseResponse<List<SearchResult>> allSearchResponseToModel(@NotNull BaseResponse<List<SearchResultResponse>> response) throws IOException;

    @NotNull
    BaseResponse<List<Keyword>> keywordListResponseToModel(@NotNull BaseResponse<List<KeywordResponse>> response);

    /**
     * ValbeTor responses map into ValbeTor models inside the list; unlike the other methods, this
     * name lacks the ToModel ending.
     */
    @NotNull
    BaseResponse<List<ValbeTor>> valbeTorResponseModel(@NotNull BaseResponse<List<ValbeTorResponse>> response);

    @NotNull
    BaseResponse<List<TodayCeleb>> todayCelebListResponseToModel(@NotNull BaseResponse<List<TodayCelebResponse>> response);

    /**
     * Feed containers map to SearchSection models rather than to a type named after the response.
     */
    @NotNull
    BaseResponse<List<SearchSection>> feedContainerListResponseToModel(@NotNull BaseResponse<List<FeedContainerResponse>> response);

    /**
     * This method and voteInfoResponseToModel convert a single response object rather than a list.
     */
    @NotNull
    BaseResponse<TodayCeleb> todayCelebResponseToModel(@NotNull BaseResponse<TodayCelebResponse> response);

    @NotNull
    BaseResponse<SearchVoteInfo> voteInfoResponseToModel(@NotNull BaseResponse<VoteInfoResponse> response);

}
