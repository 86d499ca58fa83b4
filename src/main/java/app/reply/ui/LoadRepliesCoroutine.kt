/*
 * Loads the next page of replies for an item into the reply view model, emitting them as an
 * AddMoreReply effect and holding sendingState true during the request.
 */
package app.reply.ui

import app.inbox2.toReplyData
import search.effect.AddMoreReply
import io.ixteto.core.data.model.BaseResult

suspend fun loadReplies(refresh: Boolean, viewModel: ReplyViewModel, id: Int) {
    if (refresh) { viewModel.pageIndex=1 }
    // A pageIndex of 0 marks the replies as exhausted, so only a refresh, which resets it to 1,
    // loads again.
    if (viewModel.pageIndex==0) { return }
    viewModel.sendingState.value = true
    viewModel.feedUseCase.getReplyList(id, viewModel.pageIndex).let {
        when (it){
            is BaseResult.Success -> {
                ++viewModel.pageIndex
                viewModel.sendEffect(AddMoreReply(it.data.map { it.toReplyData() }))
                // An empty successful page sets pageIndex to 0.
                if (viewModel.pageIndex > 0 && it.data.isEmpty())
                    viewModel.pageIndex=0
            }
            else -> viewModel.sendEffect(AddMoreReply(emptyList<Any>()))
        }
    }
    viewModel.sendingState.value = false
}
