/*
 * Emits the user's Fanc point total and stores successful totals on AppViewModel.
 */
package wallet

import usecase.FlowUseCase
import feed.AppViewModel
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.wallet.WalletRepository
import kotlinx.coroutines.flow.FlowCollector

class FancTotalPointFlow(
    private val walletRepo: WalletRepository,
    private val appViewModel: AppViewModel
) :
    FlowUseCase<Unit, BaseResult<Double>>() {

    override suspend fun execute(t: FlowCollector<BaseResult<Double>>, params: Unit) {
        // A cached profile id of 0 returns Success(0.0) at once, with no repository call and no
        // change to the stored total.
        val result = if (appViewModel.getCachingProfileId() == 0) {
            BaseResult.Success(0.0)
        } else {
            walletRepo.getFancTotalPoint().also {
                // Failed results are still emitted, but they leave the stored total as it was.
                if (it is BaseResult.Success) {
                    appViewModel.setFancTotalPoint(it.data)
                }
            }
        }
        t.emit(result)
    }
}
