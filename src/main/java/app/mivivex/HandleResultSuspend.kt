/*
 * Coroutine body that takes a result already known to be a success, reads its data as a list of
 * feed entities and launches LoadEntitiesCoroutine for them through CoroutineLauncher, with the
 * view model as owner.
 */
package app.mivivex

import q9.CoroutineLauncher
import app.feed3.LoadEntitiesCoroutine
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity

class HandleResultSuspend(
    private val result: BaseResult<*>,
    private val owner: MiviVexViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(result: BaseResult<*>, completion: kotlin.coroutines.Continuation<*>?, owner: MiviVexViewModel) : this(result, owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Throws ClassCastException if the result is not BaseResult.Success or its data is not a
        // List, so callers must check the result first.
        CoroutineLauncher.launch(owner, LoadEntitiesCoroutine(owner, (result as BaseResult.Success<*>).data as List<FeedEntity>, null))
    }
}
