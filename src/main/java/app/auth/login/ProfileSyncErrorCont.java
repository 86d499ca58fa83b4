/*
 * Holds FcmTokenUploader.upload's saved input, flow collector and resume point; invokeSuspend
 * stores the awaited value and calls upload again with a null argument and this object as the
 * continuation.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of FcmTokenUploader.upload. */
public final class ProfileSyncErrorCont extends ContinuationImpl {
    public final FcmTokenUploader owner;
    public Object input;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncErrorCont(FcmTokenUploader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the step below it: a label of 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.upload(null, this);
    }
}
