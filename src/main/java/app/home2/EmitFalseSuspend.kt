package app.home2

private suspend fun FollowViewModel.emitFalse() {
    // Pairs with emitTrue; both write mutableState and may suspend.
    mutableState.emit(false)
}

/** [emitFalse] as the block that [FollowViewModel] launches (its load); the continuation R8's constructor took is not needed. */
class EmitFalseSuspend(
    private val viewModel: FollowViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitFalse()
}
