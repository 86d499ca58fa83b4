/*
 * Keeps the suspended state of upload on UploadUseCase, with slots for a sender, a Uri and a
 * result, and re-enters upload when resumed.
 */
package app.profile.follow;

import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public Object sender;
    public Object result;
    public Uri uri;
    public Object value;
    public int label;
    public final UploadUseCase owner;

    public UploadContinuation(UploadUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value goes into value, not result; result is a separate saved slot.
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return owner.upload(null, null, this);
    }
}
