/*
 * Declares a suspending report of a profile, feed or reply, given a reason.
 */
package io.ixteto.data.repo.report

import io.ixteto.core.data.model.BaseResult

interface ReportRepo {
  suspend fun report(
    profileId: Int? = null,
    feedId: Int? = null,
    replyId: Int? = null,
    type: String
  ): BaseResult<Boolean>
}
