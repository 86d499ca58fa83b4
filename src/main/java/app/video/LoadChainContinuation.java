/*
 * Holds the suspended state of VideoUploadViewModel.uploadVideo and, on resumption, calls that
 * method again with itself so the call can continue.
 */
package app.video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * 업로드 체인 코드를 [owner]로 보관해 suspend 상태를 넘기기 위한 Continuation.
 *
 * @property owner VideoUploadViewModel 원본 체인.
 */
public final class LoadChainContinuation extends ContinuationImpl {
    public LoadChainContinuation(VideoUploadViewModel owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    public Function1 upstream;
    public VideoUploadViewModel source;
    public UploadParams step;
    public UploadCallbacks target;
    public Object result;
    public int label;
    public final VideoUploadViewModel owner;

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // Sets the sign bit and keeps the low state bits; for example, a label of 2 becomes
        // -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.uploadVideo(null, null, this);
    }
}
