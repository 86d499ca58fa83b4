/*
 * Declares calls yielding model objects such as rank creators, vote info, candidates, keywords,
 * search sections and banners, all in the Kotlin coroutine convention: the caller passes a
 * Continuation that receives the result, and the returned Object is either that result or the
 * suspension marker. Every result arrives wrapped in BaseResult, mostly around a list;
 * voteCandidate resolves to a Boolean, while getVoteInfo and getTodayWinnerCandidate resolve to a
 * single object. Keyword searches exist per kind (Profile, HashTag, Sound) and combined
 * (SearchResult).
 */
package io.ixteto.data.repo.search;

import io.ixteto.core.data.model.Banner;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Candidate;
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

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface SearchRepository {


    /**
     * Takes only the continuation and resolves to a list of RankCreator.
     */
    Object getRankCreatorList(
            @NotNull
            Continuation<? super BaseResult<? extends List<RankCreator>>> continuation);

    // 투표 API
    Object getVoteInfo(
            @NotNull
            Continuation<? super BaseResult<SearchVoteInfo>> continuation);

    /**
     * The id is a bare int with no range stated; the outcome is a Boolean inside BaseResult.
     */
    Object voteCandidate(
            int id,
            @NotNull
            Continuation<? super BaseResult<Boolean>> continuation);

    // 투표 후보 목록 API
    Object getCandidates(
            @NotNull
            Continuation<? super BaseResult<? extends List<Candidate>>> continuation);

    // 오늘의 크리에이터 API
    Object getTodayCreators(
            @NotNull
            Continuation<? super BaseResult<? extends List<TodayCeleb>>> continuation);

    Object getKeywordList(
            @NotNull
            Continuation<? super BaseResult<? extends List<Keyword>>> continuation);

    /**
     * The count is passed as given; the signature sets no bounds on it.
     */
    Object getValbeTor(
            int count,
            @NotNull
            Continuation<? super BaseResult<? extends List<ValbeTor>>> continuation);

    /**
     * Resolves to the same SearchSection list type as getPlayFeedList, selected here by a non-null
     * type string plus an int refTime.
     */
    Object getSearchPageListByType(
            @NotNull
            String type,
            int refTime,
            @NotNull
            Continuation<? super BaseResult<? extends List<SearchSection>>> continuation);

    // 사용자 검색
    Object getProfilesSearchResult(
            @NotNull
            String keyword,
            @NotNull
            Continuation<? super BaseResult<? extends List<Profile>>> continuation);

    // 해시태그 검색
    Object getHashtagsSearchResult(
            @NotNull
            String keyword,
            @NotNull
            Continuation<? super BaseResult<? extends List<HashTag>>> continuation);

    // 사운드 검색
    Object getSoundSearchResult(
            @NotNull
            String keyword,
            @NotNull
            Continuation<? super BaseResult<? extends List<Sound>>> continuation);

    /**
     * Combined counterpart of the per-kind keyword searches, yielding SearchResult items rather
     * than Profile, HashTag or Sound.
     */
    Object getAllSearchResult(
            @NotNull
            String keyword,
            @NotNull
            Continuation<? super BaseResult<? extends List<SearchResult>>> continuation);

    Object getPlayFeedList(
            @NotNull
            String playFeedType,
            int feedId,
            @NotNull
            Continuation<? super BaseResult<? extends List<SearchSection>>> continuation);

    // 배너 조회
    Object getBannerList(
            @NotNull
            String position,
            @NotNull
            Continuation<? super BaseResult<? extends List<Banner>>> continuation);

    // 오늘의 WINNER 후보 조회
    Object getTodayWinnerCandidate(
            @NotNull
            Continuation<? super BaseResult<Candidate>> continuation);
}
