package ixlania

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class IxlaNiaSuccessHandler(
    private val viewModel: IxlaNiaViewModel,
    private val result: BaseResult<*>
) : suspend (CoroutineScope) -> Unit {
    /** The form ResultCollector runs it in, on the IO dispatcher (R8's continuation is not needed). */
    constructor(result: BaseResult<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, viewModel: IxlaNiaViewModel) :
        this(viewModel, result)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Expects a Success result whose data is a list; any other result type throws
     * ClassCastException.
     */
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val data = (result as BaseResult.Success<*>).data as List<Any>
        viewModel.loadEntities(data)
    }
}
