package app.continuations

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.wallet.WalletRepository
import kotlinx.coroutines.flow.FlowCollector

/** The user's total points at the partner (FanC); the home's points take FancTotalPointFlow, which asks no guest's. */
class GetFancTotalPointUseCase(private val walletRepo: WalletRepository) : FlowUseCase<Unit, BaseResult<*>>() {

    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, params: Unit) {
        flowCollector.emit(walletRepo.getFancTotalPoint())
    }
}
