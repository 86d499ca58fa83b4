package ixlania

import io.ixteto.core.data.model.BaseResult

internal class IxlaNiaSuccessHandler(
    private val viewModel: IxlaNiaViewModel,
    private val result: BaseResult<*>
) {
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
