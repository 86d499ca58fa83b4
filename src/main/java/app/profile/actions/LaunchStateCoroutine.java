/*
 * Suspending block that, given a CoroutineScope, launches ObserveStateCoroutine for the
 * SearchPick2ndFragment as a child of that scope and returns Unit immediately. The scope passes
 * from invoke through create into L$0, because invokeSuspend needs it to launch the child.
 */
package app.profile.actions;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SearchPick2ndFragment this$0;

    public LaunchStateCoroutine(SearchPick2ndFragment searchPick2ndFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchPick2ndFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchStateCoroutine launchStateCoroutine = new LaunchStateCoroutine(this.this$0, continuation);
        // Each call to create gets its own instance, so a scope stored here belongs to that one
        // run only.
        launchStateCoroutine.L$0 = obj;
        return launchStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With the empty extra context and default start, the child inherits the scope's
        // dispatcher and Job and is scheduled right away.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateCoroutine(this.this$0, null));
        return Unit.INSTANCE;
    }
}
