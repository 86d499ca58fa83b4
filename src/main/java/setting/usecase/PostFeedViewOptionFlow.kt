/*
 * Use case that posts the given feed-view option string through the setting repository and emits
 * the repository's result as its single value.
 */
package setting.usecase

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.setting.SettingRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class PostFeedViewOptionFlow(
  val repository: SettingRepository
): FlowUseCase<String, BaseResult<*>>() {

  override suspend fun execute(collector: FlowCollector<BaseResult<*>>, params: String) {
    val result = repository.postFeedViewOption(params)
    collector.emit(result)
  }
}
