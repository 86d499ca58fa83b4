/*
 * Parameterless flow use case that reads the Fanc auth code from the wallet repository and emits
 * that single BaseResult unchanged.
 */
package wallet

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.wallet.WalletRepository
import kotlinx.coroutines.flow.FlowCollector

class FancAuthCodeFlow(private val walletRepo: WalletRepository) :
    FlowUseCase<Unit, BaseResult<String>>() {

    override suspend fun execute(t: FlowCollector<BaseResult<String>>, params: Unit) {
        val result = walletRepo.getFancAuthCode()
        t.emit(result)
    }
}
