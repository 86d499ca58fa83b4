package app.home2

private suspend fun FollowViewModel.emitTrue() {
    // Counterpart of emitFalse; emits true into the same mutableState.
    mutableState.emit(true)
}

/** [emitTrue] as the block that [FollowViewModel] launches (its refresh); the continuation R8's constructor took is not needed. */
class EmitTrueSuspend(
    private val viewModel: FollowViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitTrue()
}
