/*
 * Returns a copy of an inbox entity with isAcceptFollowRequest set to "Y".
 */
package inbox2

import app.inbox2.InboxEntity

object `ProfileTagCopier` : (InboxEntity) -> InboxEntity {
    override fun invoke(
        `p1`: InboxEntity
    ): InboxEntity = `p1`.copy(isAcceptFollowRequest = "Y")
}
