package app.reply.ui

import app.reply.adapter.UserData
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.flow.FlowCollector
import search.effect.EmptyUserEffect
import search.effect.SearchUserResponseEffect
import search.effect.SearchingUserEffect

/** The reply view model's failure handlers, switching on [kind]: 1 shows a failed @mention search's error. */
class ViewBindingAdapters(private val viewModel: ReplyViewModel, private val kind: Int) : FailureHandler {
    override fun invoke(error: Throwable) {
        when (kind) {
            1 -> viewModel.showError(error)
        }
    }
}

/** Before an @mention search runs, the sheet shows that it is searching for [query]. */
class SearchStartAction<T>(private val viewModel: ReplyViewModel, private val query: String) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) = viewModel.sendEffect(SearchingUserEffect(query))
}

/** The end of a search flow, switching on [kind]: 0 has nothing left to do. */
class SearchCompletionAction<T>(private val kind: Int) : suspend (FlowCollector<T>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable?) = Unit
}

/**
 * Takes the profiles an @mention search for [query] found to the sheet's user list (or tells it
 * that none was found); a failure goes to [onError]. [keyword] is the query as typed.
 */
class CreatorsViewModel(
    private val onError: FailureHandler,
    private val viewModel: ReplyViewModel,
    private val query: String,
    private val keyword: String
) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Failure -> onError(value.exception)
            is BaseResult.Success -> {
                val users = (value.data as List<*>).filterIsInstance<Profile>()
                    .map { UserData(it.id.toString(), it.nickname, it.thumbnailUrl) }
                viewModel.sendEffect(if (users.isEmpty()) EmptyUserEffect(keyword) else SearchUserResponseEffect(users))
            }
            else -> Unit
        }
    }
}
