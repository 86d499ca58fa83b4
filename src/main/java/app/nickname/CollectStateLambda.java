package app.nickname;

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import ly.f0_2;

/**
 * Starts the loading and error collectors as two sibling children of the given scope, so neither
 * waits for the other.
 */
public final class CollectStateLambda extends SuspendLambda implements Function2 {
    public final EditProfileNickNameActivity activity;
    public Object scope;

    public CollectStateLambda(EditProfileNickNameActivity editProfileNickNameActivity, Continuation continuation) {
        super(2, continuation);
        activity = editProfileNickNameActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectStateLambda collectStateLambda = new CollectStateLambda(activity, continuation);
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
        // The trailing 3 keeps the default context and start for both launches.
        f0_2.m(coroutineScope, null, 0, new LoadingStateCollector(activity, null), 3);
        f0_2.m(coroutineScope, null, 0, new ErrorEventCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
