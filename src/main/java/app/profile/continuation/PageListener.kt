/*
 * Turns a one-shot query snapshot into one page of inbox entities and resumes the waiting
 * coroutine with it. A database error resumes it with a Failure instead.
 */
package app.profile.continuation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.inbox2.InboxEntity
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.response.firebase.InboxResponse
import io.ixteto.data.repo.remote.response.toInboxEntity
import kotlinx.coroutines.CancellableContinuation

internal class PageListener(
    val pageNo: Int,
    val continuation: CancellableContinuation<BaseResult<List<InboxEntity>>>,
) : ValueEventListener {
    override fun onCancelled(it: DatabaseError) {
        continuation.resumeWith(
            Result.success(
                BaseResult.Failure(ResponseException(it.message, it.details)),
            ),
        )
    }

    override fun onDataChange(it: DataSnapshot) {
        val children: Iterable<DataSnapshot> = it.children
        val entities: MutableList<InboxEntity> = mutableListOf<InboxEntity>()
        for (child in children) {
            // Entries that cannot be read are skipped.
            val entity = try {
                child.getValue(InboxResponse::class.java).toInboxEntity(child.key.orEmpty())
            } catch (e: Exception) {
                null
            }
            if (entity != null) {
                entities.add(entity)
            }
        }
        val inboxList: List<InboxEntity>
        // Reversing puts the last item of the query first. Example: pageNo 2 with 35 entries read
        // gives indexes 20 to 35 of the reversed list, the 15 earliest items. With fewer than 20
        // entries the start is capped at the size, so the page is empty.
        if (entities.isNotEmpty()) {
            // Newest first, without the items of the earlier pages (20 per page).
            inboxList = entities.asReversed().subList(((pageNo - 1) * 20).coerceAtMost(entities.size), entities.size)
        } else {
            inboxList = emptyList()
        }
        // An empty snapshot and a page past the data both resume with Success of an empty list,
        // not a Failure.
        continuation.resumeWith(Result.success(BaseResult.Success(inboxList)))
    }
}
