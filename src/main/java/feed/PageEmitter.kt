package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PageEmitter(private val repository: AppViewModel, private val page: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(repository: AppViewModel, page: Int, continuation: Continuation<*>?) : this(repository, page)

    override suspend fun invoke(scope: CoroutineScope) = emit()


    /**
     * Suspends until pageFlow accepts the page value.
     */
    suspend fun emit() {
        repository.pageFlow.emit(page)
    }
}
