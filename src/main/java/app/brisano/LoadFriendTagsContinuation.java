/*
 * A suspend lambda that receives a CoroutineScope and launches CollectSelectedProfilesContinuation
 * in it for the activity. invoke goes through create, which places the scope on a fresh copy, and
 * then runs invokeSuspend on that copy with Unit.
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

public final class LoadFriendTagsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled in by create from its value argument. An instance that was only constructed has null
     * here, and the cast in invokeSuspend would then hand launch a null scope.
     */
    public Object scope;

    public final UploadBrisaNoActivity activity;

    public LoadFriendTagsContinuation(UploadBrisaNoActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadFriendTagsContinuation continuation = new LoadFriendTagsContinuation(activity, completion);
        continuation.scope = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LoadFriendTagsContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The child inherits the scope's context because EmptyCoroutineContext adds nothing. It is
        // tied to the scope's lifetime, and this body returns without waiting for it.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSelectedProfilesContinuation(activity, null));
        return Unit.INSTANCE;
    }
}
