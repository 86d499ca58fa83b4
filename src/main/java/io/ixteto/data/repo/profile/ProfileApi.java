/*
 * Declares profile operations as suspend functions seen from Java, each taking a trailing
 * Continuation and returning Object in place of its BaseResult. They read a profile by id or
 * nickname, page through a user's feeds and follower or following lists, set privacy, send creator
 * and official applications, and handle follow requests.
 */
package io.ixteto.data.repo.profile;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Profile;
import io.ixteto.core.data.model.feed.FeedEntity;
import io.ixteto.core.data.model.response.FollowResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ProfileApi {
    Object isExistUnreadMessage(@NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object getProfileInfo(int profileId, @NotNull Continuation<? super BaseResult<Profile>> $result);
    Object postPrivateProfile(boolean isPrivate, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object applyForCreator(@NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object applyForOfficial(@NotNull String name, String userName, String bio, String url, String presenterCategory, String id, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object getProfileByNickname(@NotNull String nickname, @NotNull Continuation<? super BaseResult<Profile>> $result);
    /**
     * Keyed by userId plus a String type rather than a profile id. The accepted type values are
     * not fixed by this signature.
     */
    Object getFeedPage(int userId, @NotNull String type, int page, @NotNull Continuation<? super BaseResult<? extends List<FeedEntity>>> $result);
    /**
     * getFollowers and getFollowings have the same shape: an id, an isExpel flag and a page
     * number.
     */
    Object getFollowers(int profileId, boolean isExpel, int page, @NotNull Continuation<? super BaseResult<? extends List<Profile>>> $result);
    Object acceptFollowRequest(int profileId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object refuseFollowRequest(int profileId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object getFollowings(int profileId, boolean isExpel, int page, @NotNull Continuation<? super BaseResult<? extends List<Profile>>> $result);
    /**
     * Unlike the other follow calls, which yield Boolean, this one yields a FollowResponse.
     */
    Object requestFollowProfile(int profileId, @NotNull Continuation<? super BaseResult<FollowResponse>> $result);
    Object unFollowProfile(int profileId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object deleteFollowRequest(int profileId, @NotNull Continuation<? super BaseResult<Boolean>> $result);
}
