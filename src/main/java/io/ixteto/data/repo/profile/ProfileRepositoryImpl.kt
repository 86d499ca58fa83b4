/*
 * Implements ProfileApi by calling the profile, feed and message services on the injected
 * dispatcher and turning each reply into a BaseResult. Most methods share one shape. They call the
 * service, passing profile replies through profileMapper, and accept the reply only when its
 * header reports isSuccess true. An accepted body is wrapped by checkSuccessData, while any other
 * reply becomes a Failure via handleFailureResult, and thrown errors go through
 * handleCommonException. Follow and unfollow first report an event to f0_2. Three methods instead
 * return what ProfilePageCoroutine, FeedPageCoroutine or ApplyForOfficialCoroutine produce from
 * their arguments.
 */
package io.ixteto.data.repo.profile

import event.ProfileUnfollowEvent
import app.response.mapper.FeedMapper
import com.squareup.moshi.Types
import app.feed.mapper.ProfileMapper
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.response.FollowResponse
import io.ixteto.core.request.CreatePrivacyRequest
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import lz.f0_2
import retrofit2.HttpException
import app.view.effects.ConfigHolder
import app.api.FeedService
import app.api.MessageService
import app.api.ProfileService
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.analytics3.SocialEvent

/**
 * Each suspend method switches to dispatcher with withContext, so service calls never run on the
 * caller's context and errors thrown there are caught inside that block.
 */
class ProfileRepositoryImpl(
    internal val service: ProfileService,
    internal val feedService: FeedService,
    private val messageService: MessageService,
    private val dispatcher: CoroutineDispatcher,
    private val authLocalRepo: AuthLocalRepo,
    internal val profileMapper: ProfileMapper,
    internal val feedMapper: FeedMapper
) : ProfileApi {

    /**
     * Mapping happens before the header check, so isSuccess and body are read from the mapped
     * object rather than the raw service reply.
     */
    override suspend fun getProfileByNickname(nickname: String) =
        withContext(dispatcher) {
            try {
                profileMapper.profileResponseToProfile(service.getProfileByNickname(nickname)).run {
                    // A missing header makes objects null, and null is not true, so the reply is
                    // treated as a failure even if it carries a body.
                    val objects = header?.isSuccess
                    if (objects == true) checkSuccessData(body) else handleFailureResult<Profile>(
                        this
                    )
                }
            } catch (e: Throwable) {
                // Any exception from the call or the mapper ends here and becomes a Failure
                // instead of propagating.
                handleCommonException(e)
            }
        }

    override suspend fun getProfileInfo(profileId: Int) = withContext(dispatcher) {
        try {
            // The numeric id is sent as its decimal text, so 42 becomes "42".
            profileMapper.profileResponseToProfile(service.getProfile(profileId.toString())).run {
                val objects = header?.isSuccess
                if (objects == true) checkSuccessData(body) else handleFailureResult<Profile>(
                    this
                )
            }
        } catch (e: Throwable) {
            handleCommonException(e)
        }
    }

    override suspend fun requestFollowProfile(profileId: Int): BaseResult<FollowResponse> {

        // This runs before withContext and outside the try, so the event is tracked even when the
        // follow fails. The cast requires authLocalRepo to be an AuthLocalRepoImpl; any other
        // implementation throws to the caller rather than yielding a Failure.
        f0_2.trackEvent(
            SocialEvent(
                (authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                profileId
            )
        )

        return withContext(dispatcher) {
            try {
                // The FollowResponse body is returned as is, without any mapper.
                service.requestFollow(profileId).run {
                    val objects = header?.isSuccess
                    if (objects == true) checkSuccessData(body) else handleFailureResult<FollowResponse>(
                        this
                    )
                }
            } catch (e: Throwable) {
                handleCommonException(e)
            }
        }
    }

    override suspend fun unFollowProfile(profileId: Int): BaseResult<Boolean> {

        // Same ordering and cast requirement as the follow event: tracking happens first and
        // outside the error handling.
        f0_2.trackEvent(
            ProfileUnfollowEvent(
                (authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                profileId,
                18
            )
        )

        return withContext(dispatcher) {
            try {
                service.unFollowProfile(profileId).run {
                    val objects = header?.isSuccess
                    if (objects == true) checkSuccessData(body) else handleFailureResult<Boolean>(
                        this
                    )
                }
            } catch (e: Throwable) {
                handleCommonException(e)
            }
        }
    }

    override suspend fun postPrivateProfile(isPrivate: Boolean) = withContext(dispatcher) {
        try {
            // The request is built from the negation of isPrivate.
            service.createPrivacy(CreatePrivacyRequest(!isPrivate)).run {
                val objects =
                    header?.isSuccess
                if (objects == true) checkSuccessData(body) else handleFailureResult<Boolean>(
                    this
                )
            }
        } catch (e: Throwable) {
            handleCommonException(e)
        }
    }

    override suspend fun getFollowers(
        profileId: Int,
        refresh: Boolean,
        page: Int
    ) = withContext(dispatcher) {
        try {
            // refresh goes to the service as isBothFollow, 1 for true and 0 for false.
            profileMapper.profileResponseToProfiles(service.getFollowers(
                profileId,
                if (refresh) 1 else 0,
                page
            )).run {
                // The header of the mapped list reply decides success; a null list body gives
                // SuccessNoData rather than an empty list.
                val objects =
                    header?.isSuccess
                if (objects == true) checkSuccessData(body) else handleFailureResult<List<Profile>>(
                    this
                )
            }
        } catch (e: Throwable) {
            handleCommonException(e)
        }
    }

    override suspend fun getFollowings(
        profileId: Int,
        refresh: Boolean,
        page: Int
    ) = withContext(dispatcher) {
        // There is no try here, so the result is exactly what ProfilePageCoroutine returns for
        // these arguments, evaluated on the dispatcher.
        ProfilePageCoroutine(profileId, refresh, page)
    }

    override suspend fun getFeedPage(
        profileId: Int,
        cursor: String,
        totalInQueue: Int
    ) = withContext(dispatcher) {
        // cursor and totalInQueue are forwarded unchanged to FeedPageCoroutine, with no error
        // handling in this method.
        FeedPageCoroutine(profileId, cursor, totalInQueue)
    }

    override suspend fun acceptFollowRequest(
        profileId: Int
    ) = withContext(dispatcher) {
        try {
            service.acceptFollowRequest(profileId).run {
                val objects =
                    header?.isSuccess
                // Accept, refuse and delete all yield BaseResult<Boolean> from the reply body
                // using the same header rule.
                if (objects == true) checkSuccessData(body) else handleFailureResult<Boolean>(this)
            }
        } catch (e: Throwable) {
            handleCommonException(e)
        }
    }

    override suspend fun refuseFollowRequest(
        profileId: Int
    ) = withContext(dispatcher) {
        try {
            service.refuseFollowRequest(profileId).run {
                val objects =
                    header?.isSuccess
                if (objects == true) checkSuccessData(body) else handleFailureResult<Boolean>(this)
            }
        } catch (e: Throwable) {
            handleCommonException(e)
        }
    }

    override suspend fun deleteFollowRequest(
        profileId: Int
    ) = withContext(dispatcher) {
        try {
            service.deleteFollowRequest(profileId = profileId).run {
                val objects =
                    header?.isSuccess
                if (objects == true) checkSuccessData(body) else handleFailureResult<Boolean>(this)
            }
        } catch (e: Throwable) {
            handleCommonException(e)
        }
    }

    override suspend fun isExistUnreadMessage() = withContext(dispatcher) {
        try {
            messageService.isExistUnreadMessage().run {
                val objects =
                    header?.isSuccess
                // Only the isExist field is kept, so a missing body or a missing flag both give
                // SuccessNoData.
                if (objects == true) checkSuccessData(body?.isExist) else handleFailureResult<Boolean>(this)
            }
        } catch (e: Throwable) {
            handleCommonException(e)
        }
    }

    override suspend fun applyForOfficial(
        description: String,
        instagramUrl: String?,
        tiktokUrl: String?,
        youtubeUrl: String?,
        etcUrl1: String?,
        etcUrl2: String?,
    ): BaseResult<Boolean> =
        withContext(dispatcher) {
            // Null links become empty strings before being passed on, and description is passed
            // last, after the five links.
            ApplyForOfficialCoroutine(
                instagramUrl.orEmpty(),
                tiktokUrl.orEmpty(),
                youtubeUrl.orEmpty(),
                etcUrl1.orEmpty(),
                etcUrl2.orEmpty(),
                description
            )
        }

    override suspend fun applyForCreator(
    ): BaseResult<Boolean> =
        withContext(dispatcher) {
            try {
                // Takes no arguments; the outcome depends only on the reply header and body.
                service.applyForCreator().run {
                    val objects =
                        header?.isSuccess
                    if (objects == true) checkSuccessData(body) else handleFailureResult<Boolean>(
                        this
                    )
                }
            } catch (e: Throwable) {
                handleCommonException(e)
            }
        }

}

/**
 * A successful reply with a null body is still a success, just SuccessNoData; for example
 * header.isSuccess true with body null never produces Failure.
 */
private fun <T> checkSuccessData(body: T?): BaseResult<T> =
    if (body != null) BaseResult.Success(body) else BaseResult.SuccessNoData

/**
 * The whole reply is passed along, not just its header, and the result carries no data of type T.
 */
private fun <T> handleFailureResult(response: BaseResponse<*>): BaseResult<T> =
    BaseResult.Failure(ResponseException.from(response))

// Maps a thrown error to a failure; for HTTP errors the server's error body is parsed when possible.
private fun <T> handleCommonException(e: Throwable): BaseResult<T> = when (e) {
    is UnknownHostException -> BaseResult.Failure(ResponseException.from("404", e.message))
    is IOException -> BaseResult.Failure(ResponseException.from(e))
    is HttpException -> try {
        // A missing error body becomes an empty string, which Moshi cannot parse. The resulting
        // exception lands in the catch below, so the Failure is then built from the HttpException
        // itself.
        val errorBody = e.response()?.errorBody()?.string() ?: ""
        // The error body is always parsed as BaseResponse<String>, whatever T the caller expects,
        // because the result is a Failure that holds no T.
        val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
        val response = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
        BaseResult.Failure(ResponseException.from(response))
    } catch (ex: Exception) {
        // Reading or parsing failures fall back to the original HttpException, so this branch
        // itself never throws.
        BaseResult.Failure(ResponseException.from(e))
    }
    else -> BaseResult.Failure(ResponseException.from(e))
}
