/*
 * Starts three sibling coroutines in the scope passed to invoke: ObserveErrorCoroutine,
 * ObserveStateCoroutine and ObserveSyncCoroutine, each bound to the same ProfileFollowFragment.
 * create stores the scope in a fresh instance, and invokeSuspend launches all three and returns at
 * once. The observers then run concurrently as children of that scope and stop when it is
 * cancelled.
 */
package app.profile.flow;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StartAllLambda extends SuspendLambda implements Function2<Object, Object, Object> {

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
        // The receiver scope stored by create. Launching into it makes each observer a child of
        // that scope, not of this block.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        profilefragment = owner;
        // An empty context lets each child inherit the scope's dispatcher and job. DEFAULT
        // schedules it immediately, and launch order does not fix run order.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveErrorCoroutine(profilefragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateCoroutine(profilefragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSyncCoroutine(profilefragment, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance holding the scope, so a reused template never
        // shares it.
        StartAllLambda startAllLambda = new StartAllLambda(owner, (Continuation) continuation);
        startAllLambda.scope = obj;
        return startAllLambda;
    }
}
