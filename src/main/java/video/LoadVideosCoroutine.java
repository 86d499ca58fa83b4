/*
 * Coroutine body that launches two children for the SingleVideoActivity in the scope passed to
 * create: one loads the feed and one loads the detail. invoke builds a fresh instance holding that
 * scope and runs it immediately. The body returns Unit without awaiting either child, so the feed
 * and detail loads proceed concurrently and end no later than the scope does.
 */
package video;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LoadVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope stored by create. It is cast to CoroutineScope in invokeSuspend, so it must
     * be one.
     */
    public Object scope;

    public LoadVideosCoroutine(SingleVideoActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final SingleVideoActivity activity;

    public final Continuation create(Object value, Continuation completion) {
        LoadVideosCoroutine coroutine = new LoadVideosCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((LoadVideosCoroutine) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineScope $this$launch = scope;
        // The child is a template with a null completion; launch creates the running copy through
        // create. The empty context and default start mean it inherits the scope's context and is
        // scheduled at once, so neither load waits for the other.
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFeedCoroutine(activity,
                null));
        CoroutineScope $this$launch2 = scope;
        BuildersKt.launch($this$launch2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDetailCoroutine(activity,
                null));
        return Unit.INSTANCE;
    }
}
