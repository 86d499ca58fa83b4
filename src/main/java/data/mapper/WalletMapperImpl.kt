/*
 * Converts wallet responses into model form while keeping the envelope: each method copies the
 * header unchanged and maps only the body. The two imported toModel extensions are aliased so both
 * can be called here.
 */
package data.mapper

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BrireRia
import io.ixteto.core.data.model.WalletHistory
import io.ixteto.core.data.model.response.BrireRiaResponse
import io.ixteto.core.data.model.response.WalletHistoryResponse
import io.ixteto.core.data.model.response.toModel as toBrireRiaModel
import io.ixteto.core.data.model.toModel as toWalletHistoryModel

class WalletMapperImpl : WalletMapper {
    /**
     * A null body stays null, so a header-only response passes through unmapped.
     */
    override fun brireRiaToModel(
        response: BaseResponse<BrireRiaResponse>
    ): BaseResponse<BrireRia> {
        return BaseResponse(
            header = response.header,
            body = response.body?.toBrireRiaModel()
        )
    }

    override fun historyResponseToModel(
        response: BaseResponse<WalletHistoryResponse>
    ): BaseResponse<WalletHistory> {
        return BaseResponse(
            header = response.header,
            body = response.body?.toWalletHistoryModel()
        )
    }
}
