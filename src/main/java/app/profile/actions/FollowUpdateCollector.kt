/*
 * Applies values from a flow in one of two modes chosen by caseIndex: mode 0 merges a
 * FollowEntity's accept and request flags into the view model's current effects value, and any
 * other mode sends DeleteFollowParams when it receives true.
 */
package app.profile.actions

import io.ixteto.core.data.model.FollowEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects follow updates for the shown candidate (case 0) and flags that
 * trigger [DeleteFollowParams] (other cases).
 */
class FollowUpdateCollector(
  @JvmField val viewModel: ProfileViewModel,
  @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (caseIndex) {
      0 -> {
        val entity = value as FollowEntity
        val current = viewModel.effects.value
        // Entities for another profile id, or arriving while no effects value is held, are
        // ignored.
        if (current != null && current.profile.id == entity.profileId) {
          val profile = current.profile.copy(isAccept = entity.isAccept, isRequest = entity.isRequest)
          val candidate = current.copy(
            feedEntity = current.feedEntity.copy(
              profile = current.feedEntity.profile.copy(
                isAccept = entity.isAccept,
                isRequest = entity.isRequest,
              )
            ),
            profile = profile,
          )
          viewModel.effects.i(candidate)
          if (entity.isAccept) {
            // The nickname is read from the profile before this update; when isAccept is false no
            // effect is sent.
            viewModel.sendEffect(FollowAccepted(current.profile.nickname))
          }
        }
      }
      else -> if (value as Boolean) viewModel.sendEffect(DeleteFollowParams)
    }
  }
}
