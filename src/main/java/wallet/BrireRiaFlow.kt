/*
 * Flow use case that fetches the BrireRia result from the wallet repository and emits it
 * unchanged, whether it succeeded or failed.
 */
package wallet

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.BrireRia
import io.ixteto.data.repo.wallet.WalletRepository
import kotlinx.coroutines.flow.FlowCollector

class BrireRiaFlow(private val walletRepo: WalletRepository) :
    FlowUseCase<Unit, BaseResult<BrireRia>>() {

    override suspend fun execute(t: FlowCollector<BaseResult<BrireRia>>, params: Unit) {
        val result = walletRepo.getBrireRia()
        // Each execution emits exactly one value.
        t.emit(result)
    }
}
