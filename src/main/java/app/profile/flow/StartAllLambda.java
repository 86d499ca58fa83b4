package app.profile.flow;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Starts the error, state and sync observers at the same time in one scope; cancelling the scope
 * stops all three.
 */
public final class StartAllLambda extends SuspendLambda implements Function2 {

    public Object scope;

    public final ProfileFollowFragment owner;

    public StartAllLambda(ProfileFollowFragment fragment, Continuation continuation) {
        super(2, continuation);
        owner = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartAllLambda) create((CoroutineScope) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProfileFollowFragment profilefragment;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        profilefragment = owner;
        // The order only sets the launch order; none of these calls waits for the one before it.
        ly.f0_2.m(coroutineScope, null, 0, new ObserveErrorCoroutine(profilefragment, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new ObserveStateCoroutine(profilefragment, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new ObserveSyncCoroutine(profilefragment, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        StartAllLambda startAllLambda = new StartAllLambda(owner, (Continuation) continuation);
        startAllLambda.scope = obj;
        return startAllLambda;
    }
}
