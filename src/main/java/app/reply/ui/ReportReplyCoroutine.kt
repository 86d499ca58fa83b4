/*
 * Posts a reply through the feed use case and reports the outcome as a ReplyPosted effect carrying
 * the returned data, or as a ReplyError, each tagged with the adapter position and index.
 */
package app.reply.ui

import search.effect.ReplyError
import search.effect.ReplyPosted
import io.ixteto.core.data.model.BaseResult

suspend fun reportReply(
  viewModel: ReplyViewModel,
  articleId: Int,
  contactId: String,
  feedId: Int?,
  replyId: String,
  contentId: Int,
  adapterPosition: Int,
  index: Int
) {
  viewModel.feedUseCase.postReply2(articleId, contactId, feedId, contentId).let {
    when(it){
      is BaseResult.Success -> viewModel.sendEffect(ReplyPosted(it.data, adapterPosition, index))
      else -> viewModel.sendEffect(ReplyError(adapterPosition, index))
    }
  }
}
