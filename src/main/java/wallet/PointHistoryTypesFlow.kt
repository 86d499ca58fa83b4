/*
 * Flow use case that loads the list of point history types from the wallet repository and emits it
 * as one BaseResult, success or failure.
 */
package wallet

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Type
import io.ixteto.data.repo.wallet.WalletRepository
import kotlinx.coroutines.flow.FlowCollector

class PointHistoryTypesFlow(private val walletRepo: WalletRepository) :
    FlowUseCase<Unit, BaseResult<List<Type>>>() {

    override suspend fun execute(t: FlowCollector<BaseResult<List<Type>>>, params: Unit) {
        val result = walletRepo.getPointHistoryTypes()
        t.emit(result)
    }
}
