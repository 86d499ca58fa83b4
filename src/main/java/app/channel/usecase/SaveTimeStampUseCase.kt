/*
 * Use case that wraps a channel URL and timestamp in a ChannelTimeStampEntity and hands it to the
 * repository for storage.
 */
package app.channel.usecase

import app.channel.timestamp.TimeStampRepository
import app.usecase.BaseUseCase
import io.ixteto.core.data.entity.ChannelTimeStampEntity
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class SaveTimeStampUseCase(
  private val chatRepo: TimeStampRepository,
) : BaseUseCase<Boolean, SaveTimeStampParams>() {

  /**
   * Returns once the save finishes, without emitting anything to the collector.
   */
  override suspend fun run(collector: FlowCollector<BaseResult<Boolean>>, params: SaveTimeStampParams) {
    val timeStamp = ChannelTimeStampEntity(params.channelUrl, params.timeStamp)
    chatRepo.saveTimStamp(timeStamp)
  }

}
