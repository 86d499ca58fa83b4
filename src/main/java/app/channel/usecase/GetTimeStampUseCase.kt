/*
 * Use case that looks up the stored timestamp for a channel URL and emits it as a single Success
 * result.
 */
package app.channel.usecase

import app.channel.timestamp.TimeStampRepository
import app.usecase.BaseUseCase
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class GetTimeStampUseCase(
  private val chatRepo: TimeStampRepository,
) : BaseUseCase<Long, ChannelUrlParams>() {

  override suspend fun run(collector: FlowCollector<BaseResult<Long>>, params: ChannelUrlParams) {
    // For example, a stored 0 is emitted as Long.MAX_VALUE, while 1500 is emitted unchanged.
    val timestamp = chatRepo.getTimeStamp(params.channelUrl)
    // A non-positive stamp is reported as having no limit
    collector.emit(BaseResult.Success(if (timestamp <= 0L) Long.MAX_VALUE else timestamp))
  }

}
