/*
 * Converts response wrappers into model wrappers: each method builds a new BaseResponse that
 * reuses the original header and converts only the body, through the toProfile, toFeed or toUser
 * extensions. A null body stays null instead of failing. List bodies are converted element by
 * element in order, so an empty list gives an empty list.
 */
package app.feed.mapper

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.Feed
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.User
import io.ixteto.core.data.model.response.FeedResponse
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.data.model.response.UserResponse
import io.ixteto.core.data.model.response.toProfile
import io.ixteto.core.data.model.response.toUser
import io.ixteto.data.repo.remote.response.toFeed
import java.io.IOException

class ProfileMapperImpl: ProfileMapper {
    override fun profileResponseToProfile(response: BaseResponse<ProfileResponse>): BaseResponse<Profile> {
        return BaseResponse(
            header = response.header,
            body = response.body?.toProfile()
        )
    }

    override fun profileResponseToProfiles(response: BaseResponse<List<ProfileResponse>>): BaseResponse<List<Profile>> {
        return BaseResponse(
            header = response.header,
            body = response.body?.map { it.toProfile() }
        )
    }

    @Throws(IOException::class)
    override fun feedResponseToFeed(response: BaseResponse<List<FeedResponse>>): BaseResponse<List<Feed>> {
        return BaseResponse(
            header = response.header,
            body = response.body?.map { it.toFeed() }
        )
    }

    override fun userResponseToUser(response: BaseResponse<UserResponse>): BaseResponse<User> {
        return BaseResponse(
            header = response.header,
            body = response.body?.toUser()
        )
    }
}
