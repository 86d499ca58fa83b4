package app.main.flow

class EmitUnitCoroutine(
    val viewModel: MainViewModel2,
) {
    suspend operator fun invoke() {
        // Suspends until sharedCommands accepts the Unit.
        viewModel.sharedCommands.emit(Unit)
    }
}
