/*
 * A suspend lambda that receives a CoroutineScope and starts two child coroutines in it. One
 * observes tags and one observes suggestions, both bound to the same activity. Only create stores
 * the scope, so the copy made by invoke is the one that does the work.
 */
package app.brisano;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FriendTagsLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the CoroutineScope given to create. It stays null on an instance made only by the
     * constructor.
     */
    public Object scope;

    public final UploadBrisaNoActivity activity;

    public FriendTagsLaunchContinuation(UploadBrisaNoActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FriendTagsLaunchContinuation continuation = new FriendTagsLaunchContinuation(activity, completion);
        continuation.scope = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((FriendTagsLaunchContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // EmptyCoroutineContext adds nothing to the context, so both children inherit the scope's
        // context and are cancelled with it. With DEFAULT start they are scheduled right away and
        // run at the same time.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveTagsContinuation(activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSuggestionsContinuation(activity, null));
        // launch returns without waiting, so this body finishes as soon as both jobs are
        // scheduled.
        return Unit.INSTANCE;
    }
}
