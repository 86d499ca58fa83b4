package wallet

import androidx.viewpager2.widget.h_2
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Type
import io.ixteto.data.repo.wallet.WalletRepository
import kotlinx.coroutines.flow.FlowCollector

class PointHistoryTypesFlow(private val walletRepo: WalletRepository) :
    h_2<Unit, BaseResult<List<Type>>>() {

    /**
     * Emits the repository result unchanged, whether it is a success or a failure.
     */
    override suspend fun k(t: FlowCollector<BaseResult<List<Type>>>, params: Unit) {
        val result = walletRepo.getPointHistoryTypes()
        t.emit(result)
    }
}
