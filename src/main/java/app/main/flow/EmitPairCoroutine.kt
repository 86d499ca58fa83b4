package app.main.flow

class EmitPairCoroutine(
    val viewModel: MainViewModel2,
    val key: String,
    val message: String?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // Key and message travel together as one Pair.
        viewModel.sharedEvents.emit(Pair(key, message))
    }

    /** The launched form (MainViewModel2 starts it through BuildersKt.launch); the scope is not used. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }
}
