package app.nickname

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest as collectEachLatest

/** Checks the typed nickname once typing pauses, for as long as the view model lives. */
internal class NickNameInputCollector(
    private val viewModel: EditProfileNickNameViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SearchDebouncer(viewModel)()
}

internal typealias NickNameUpdateResultCollector = NicknameResultCollector
internal typealias NickNameCheckResultCollector = LoadingResultCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> Flow<T>.collectLatest(action: Function2<Any?, Any?, Any?>) =
    collectEachLatest(action as suspend (T) -> Unit)
