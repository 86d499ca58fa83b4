package app.main.flow

class EmitUnitCoroutine(
    val viewModel: MainViewModel2,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // Suspends until sharedCommands accepts the Unit.
        viewModel.sharedCommands.emit(Unit)
    }

    /** The launched form (MainViewModel2 starts it through BuildersKt.launch); the scope is not used. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }
}
