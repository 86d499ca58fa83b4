/*
 * Bridges a completion callback to a suspended coroutine by resuming it with a Boolean that says
 * whether the operation reported an exception.
 */
package app.messaging;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResultCallback implements CompletionHandler {
    /**
     * Selects a branch in onResult; both kind values resume the continuation in the same way.
     */
    public final int kind;
    public final CancellableContinuation this$0;

    public ResultCallback(int i, CancellableContinuation cancellableContinuationImpl) {
        this.kind = i;
        this.this$0 = cancellableContinuationImpl;
    }

    @Override
    public final void onResult(SendbirdException sendbirdException) {
        int kind = this.kind;
        Continuation continuation = this.this$0;
        switch (kind) {
            case 0:
                // Resumes with true when an exception was reported and false when the call
                // completed without one; nothing is thrown into the coroutine.
                continuation.resumeWith(sendbirdException != null);
                return;
            default:
                continuation.resumeWith(sendbirdException != null);
                return;
        }
    }
}
