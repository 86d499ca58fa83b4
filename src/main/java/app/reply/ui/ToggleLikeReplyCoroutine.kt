/*
 * Likes or unlikes a reply on the server, logs a social analytics event, and on success updates
 * the reply's local like state and count before applying the change in the view model's scope.
 */
package app.reply.ui

import androidx.lifecycle.viewModelScope
import app.analytics3.SocialEvent
import app.analytics3.trackEvent
import app.feed.FeedReplyUseCase
import app.reply.adapter.ReplyData
import app.reply.adapter.isLiked
import app.reply.adapter.replyId
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.launch

suspend fun toggleLikeReply(reply: ReplyData, liked: Boolean,viewModel: ReplyViewModel,key:String,action:Int) {
  // Throws ClassCastException unless the view model's use case is a FeedReplyUseCase.
  val feedUseCase = viewModel.feedUseCase as FeedReplyUseCase
  val result = when (liked){
    // A reply already liked is unliked and logged with event code 5; otherwise the like is posted
    // with code 6.
    true -> {
      trackEvent(SocialEvent(feedUseCase.caching.getCachingProfileId(), reply.profile.id, reply.feedId, reply.replyId.toInt(), 5, 0))
      feedUseCase.feedRepo.deleteLikeReply(reply.replyId.toInt())
    }
    else -> {
      trackEvent(SocialEvent(feedUseCase.caching.getCachingProfileId(), reply.profile.id, reply.feedId, reply.replyId.toInt(), 6, 0))
      feedUseCase.feedRepo.postLikeReply(reply.replyId.toInt())
    }
  }
  if (result is BaseResult.Success) {
    // Flip the local like state and adjust the counter to match
    reply.isLiked = !reply.isLiked
    // For example, 10 likes become 11 when the reply turns liked and 9 when it turns unliked.
    reply.likeCount = if (reply.isLiked) reply.likeCount + 1 else reply.likeCount - 1
    viewModel.likePosition = action
    viewModel.viewModelScope.launch { applyLikeChange(viewModel, reply) }
  }
}
