/*
 * Maps a possibly null candidate response into a Candidate that wraps a FeedEntity built from the
 * same response. Every field falls back to zero, empty or false when the response or the field is
 * null. The one exception is the FeedEntity's candidateId, which stays null.
 */
package io.ixteto.data.repo.remote.response

import android.content.Context
import com.bumptech.glide.NavigationHelpers
import extensions.orFalse
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.response.CandidateResponse
import io.ixteto.core.data.model.response.toEntity
import io.ixteto.core.data.model.response.toProfile
import extensions.orZero

/**
 * Content text is resolved through NavigationHelpers.feedContent with the given context, and
 * isUploading is fixed to false here. The vote count and the candidate id both come from
 * celpickVoteCandidate, so a missing candidate gives an id and a count of 0.
 */
fun CandidateResponse?.toCandidate(context: Context): Candidate {
    return Candidate(
        candidateId = this?.celpickVoteCandidate?.id.orZero(),
        feedEntity = FeedEntity(
            id = this?.id.orZero(),
            viewType = this?.viewType.orEmpty(),
            content = NavigationHelpers.feedContent(this?.content, context),
            thumbnailUrl = this?.thumbnailUrl.orEmpty(),
            smallThumbnailUrl = this?.smallThumbnailUrl.orEmpty(),
            videoUrl = this?.videoUrl.orEmpty(),
            videoRunningTime = this?.videoRunningTime.orZero(),
            readCount = this?.readCount.orZero(),
            likeCount = this?.likeCount.orZero(),
            replyCount = this?.replyCount.orZero(),
            taldeRioCount = this?.taldeRioCount.orZero(),
            isAllowReply = this?.isAllowReply.orFalse(),
            isAllowSave = this?.isAllowSave.orFalse(),
            isLike = this?.isLike.orFalse(),
            isUploading = false,
            registerDateTime = this?.registerDateTime.orEmpty(),
            profile = this?.profileResponse.toEntity(),
            sound = this?.soundResponse.toEntity(),
            hashTagList = HashtagMapper.toEntities(this?.hashtagResponseList),
            candidateId = this?.celpickVoteCandidate?.id,
            celPickVoteDate = this?.celpickVote?.voteDay.orEmpty()
        ),
        profile = this?.profileResponse.toProfile(),
        voteCount = this?.celpickVoteCandidate?.voteCount.orZero(),
        isBlockMe = this?.isBlockMe.orFalse(),
        isBlockUser = this?.isBlockUser.orFalse(),
    )
}
