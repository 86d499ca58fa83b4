package app.reply.ui

import search.effect.DeleteReplyRequest
import search.effect.PendingDeleteReplyTimeout
import kotlinx.coroutines.delay

suspend fun retryDelay(viewModel: ReplyViewModel, replyId:Int, feedId:Int) {
  // Cleared first, so a tap that sets hasMore during the wait stops the delete.
  viewModel.hasMore = false
  // The request is only sent if the flag was not set again during the wait
  delay(2000)
  // The timeout effect is sent whether or not the delete proceeds.
  viewModel.sendEffect(PendingDeleteReplyTimeout.INSTANCE)
  if (!viewModel.hasMore)
    viewModel.sendIntent(DeleteReplyRequest(replyId, feedId))
}
