/*
 * Passes its Int parameter to the repository's deleteReply and emits the result; a repository that
 * is not a ReplyRepositoryImpl makes the cast throw.
 */
package app.dispatch3

import io.ixteto.data.repo.reply.ReplyRepository
import io.ixteto.data.repo.reply.ReplyRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class ReplyDeleteFlow(private val replyRepo: ReplyRepository) : FlowUseCase<Int, Any?>() {
    override suspend fun execute(emitter: FlowCollector<Any?>, params: Int) {
        emitter.emit((replyRepo as ReplyRepositoryImpl).deleteReply(params))
    }
}
