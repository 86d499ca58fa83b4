/*
 * Use case that asks the setting repository for the auth OTP setting and emits that one result to
 * the collector; it takes no parameters.
 */
package setting.usecase

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.setting.SettingRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class GetSettingAuthOtpFlow(
  val repository: SettingRepository
): FlowUseCase<Unit, BaseResult<*>>() {

  override suspend fun execute(collector: FlowCollector<BaseResult<*>>, params: Unit) {
    val result = repository.getSettingAuthOtp()
    collector.emit(result)
  }
}
