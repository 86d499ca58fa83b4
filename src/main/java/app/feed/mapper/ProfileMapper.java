/*
 * Converts response models to domain models while keeping the BaseResponse envelope.
 * ProfileResponse lists become Profile lists, one ProfileResponse becomes a Profile, a
 * UserResponse becomes a User, and FeedResponse lists become Feed lists.
 */
package app.feed.mapper;

import io.ixteto.core.data.model.BaseResponse;
import io.ixteto.core.data.model.Feed;
import io.ixteto.core.data.model.Profile;
import io.ixteto.core.data.model.User;
import io.ixteto.core.data.model.response.FeedResponse;
import io.ixteto.core.data.model.response.ProfileResponse;
import io.ixteto.core.data.model.response.UserResponse;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProfileMapper {
    @NotNull
    BaseResponse<List<Profile>> profileResponseToProfiles(@NotNull BaseResponse<List<ProfileResponse>> baseResponse);
    @NotNull
    BaseResponse<Profile> profileResponseToProfile(@NotNull BaseResponse<ProfileResponse> baseResponse);
    @NotNull
    BaseResponse<User> userResponseToUser(@NotNull BaseResponse<UserResponse> baseResponse);
    /**
     * Only this conversion declares the checked IOException, so its callers must catch or rethrow
     * it.
     */
    @NotNull
    BaseResponse<List<Feed>> feedResponseToFeed(@NotNull BaseResponse<List<FeedResponse>> baseResponse) throws IOException;
}
