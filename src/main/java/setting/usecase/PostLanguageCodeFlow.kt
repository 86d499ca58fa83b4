/*
 * Use case that posts the language code through the setting repository and emits that single
 * result; it takes no parameters of its own.
 */
package setting.usecase

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.setting.SettingRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class PostLanguageCodeFlow(val repository: SettingRepository): FlowUseCase<Unit, BaseResult<*>>() {

  override suspend fun execute(collector: FlowCollector<BaseResult<*>>, params: Unit) {
    val result = repository.postLanguageCode()
    collector.emit(result)
  }
}
