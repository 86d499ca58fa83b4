/*
 * Declares feed operations as Kotlin suspend functions as they appear from Java. Each method takes
 * a Continuation as its last argument and returns Object, which is either the finished BaseResult
 * or the coroutine-suspended marker. The calls cover feed lists, likes on feeds and replies,
 * posting and listing replies, view-time reporting, hashtag and sound lookups, and the profiles
 * that liked or were tagged in a feed.
 */
package io.ixteto.data.repo.feed;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.HashTag;
import io.ixteto.core.data.model.Profile;
import io.ixteto.core.data.model.Sound;
import io.ixteto.core.data.model.feed.FeedEntity;
import io.ixteto.core.data.model.response.SendFeedViewTimeResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.inbox2.Reply;

public interface FeedApi {
    Object getFollowList(int page, @NotNull Continuation<? super BaseResult<? extends List<FeedEntity>>> $result);
    /**
     * The recommend and recent lists take an index where getFollowList takes a page number. These
     * signatures do not say how the index moves on between calls.
     */
    Object getRecommendListWithIndex(int index, @NotNull Continuation<? super BaseResult<? extends List<FeedEntity>>> $result);
    Object getRecentListWithIndex(int index, @NotNull Continuation<? super BaseResult<? extends List<FeedEntity>>> $result);
    Object getFeedListByHashTagId(int hashTagId, int page, @NotNull Continuation<? super BaseResult<? extends List<FeedEntity>>> $result);
    /**
     * Sound feeds are keyed by a String audio id and take an explicit page size. No other list
     * call here takes a size.
     */
    Object getFeedListBySound(@NotNull String audioId, int page, int size, @NotNull Continuation<? super BaseResult<? extends List<FeedEntity>>> $result);
    Object postLikeFeed(int feedId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object deleteLikeFeed(int feedId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object postReply(int feedId, @NotNull String content, Integer parentId, @NotNull Continuation<? super BaseResult<Integer>> $result);
    Object getReplyList(int feedId, int page, @NotNull Continuation<? super BaseResult<? extends List<Reply>>> $result);
    Object postLikeReply(int replyId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object deleteLikeReply(int replyId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object getFeedListById(int feedId, @NotNull Continuation<? super BaseResult<FeedEntity>> $result);
    Object sendViewTime(int feedId, int viewTime, @NotNull String callFrom, @NotNull Continuation<? super BaseResult<SendFeedViewTimeResponse>> $result);
    Object getHashtagInfoByName(@NotNull String name, @NotNull Continuation<? super BaseResult<HashTag>> $result);
    Object getHashtagInfo(int hashtagId, @NotNull Continuation<? super BaseResult<HashTag>> $result);
    Object isCanUploadFeed(@NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object getSoundInfo(@NotNull String audioId, int profileId, @NotNull Continuation<? super BaseResult<Sound>> $result);
    Object getFeedLikedProfiles(int feedId, int index, @NotNull Continuation<? super BaseResult<? extends List<Profile>>> $result);
    Object getFeedTaggedProfiles(int feedId, @NotNull Continuation<? super BaseResult<? extends List<Profile>>> $result);
    Object deleteFeed(int feedId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
}
