package app.video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * 업로드 체인 함수를 보관해 중첩 호출에서도 suspend 상태를 넘기기 위한 Continuation.
 *
 * @property owner VideoThumbnailUploader 원본 체인을 연결합니다.
 */
public final class ChainContinuation extends ContinuationImpl {
    /**
     * Keeps the chain and its working values so nested uploadThumbnail calls can suspend and
     * resume.
     */
    public ChainContinuation(VideoThumbnailUploader owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    public Function1 upstream;
    public VideoThumbnailUploader source;
    public ThumbnailParams step;
    public ThumbnailCallbacks target;
    public Object result;
    public int label;
    public final VideoThumbnailUploader owner;

    /**
     * The sign bit marks a resumption and the low bits keep the step; uploadThumbnail resumes from
     * this object.
     */
    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.uploadThumbnail(null, null, this);
    }
}
