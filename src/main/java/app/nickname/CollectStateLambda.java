/*
 * A suspend lambda that runs with a CoroutineScope as its receiver and starts two child coroutines
 * in that scope, one collecting loading state and one collecting error events, both bound to the
 * same activity. invoke goes through create, which stores the scope, and then through
 * invokeSuspend, which launches both children. invokeSuspend returns without waiting for them.
 */
package app.nickname;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CollectStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileNickNameActivity activity;
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so invoke must go through
     * create before invokeSuspend runs.
     */
    public Object scope;

    public CollectStateLambda(EditProfileNickNameActivity editProfileNickNameActivity, Continuation continuation) {
        super(2, continuation);
        activity = editProfileNickNameActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectStateLambda collectStateLambda = new CollectStateLambda(activity, continuation);
        // Storing the scope on the new instance lets invokeSuspend launch the children in the
        // caller's scope, so cancelling that scope also cancels both collectors.
        collectStateLambda.scope = obj;
        return collectStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // launch returns immediately with the default start mode, so the two collectors run side
        // by side. Starting this one first does not mean it finishes first.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorEventCollector(activity, null));
        return Unit.INSTANCE;
    }
}
