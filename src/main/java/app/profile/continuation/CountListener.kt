/*
 * Bridges a one-shot Realtime Database read to a suspended coroutine, resuming it with the number
 * of direct children at the read location or with a Failure built from the database error.
 */
package app.profile.continuation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CancellableContinuation

internal class CountListener(
    val continuation: CancellableContinuation<BaseResult<Int>>,
) : ValueEventListener {
    /**
     * The error resumes the coroutine normally with a Failure value rather than throwing, so the
     * awaiting emit still runs.
     */
    override fun onCancelled(it: DatabaseError) {
        continuation.resumeWith(
            Result.success(
                BaseResult.Failure(
                    ResponseException(
                        it.message,
                        it.details,
                    ),
                ),
            ),
        )
    }

    /**
     * childrenCount counts only immediate children and is a Long, so toInt() truncates past Int
     * range; a missing node yields 0.
     */
    override fun onDataChange(it: DataSnapshot) {
        continuation.resumeWith(
            Result.success(
                BaseResult.Success(it.childrenCount.toInt()),
            ),
        )
    }
}
