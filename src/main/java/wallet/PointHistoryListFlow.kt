/*
 * Fetches point history from the wallet repository, filtered by the given params, and emits that
 * single result.
 */
package wallet

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.WalletHistory
import io.ixteto.data.repo.wallet.WalletRepository
import kotlinx.coroutines.flow.FlowCollector

class PointHistoryListFlow(private val walletRepo: WalletRepository) :
    FlowUseCase<PointHistoryParams, BaseResult<WalletHistory>>() {

    override suspend fun execute(t: FlowCollector<BaseResult<WalletHistory>>, params: PointHistoryParams) {
        // Passes the optional type first, then the start and end bounds in epoch seconds, all
        // taken unchanged from the params.
        val result = walletRepo.getPointHistoryList(
            params.type,
            params.startEpochSecond,
            params.endEpochSecond
        )
        t.emit(result)
    }
}
