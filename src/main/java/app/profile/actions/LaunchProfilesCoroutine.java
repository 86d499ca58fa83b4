/*
 * Suspending block run in a CoroutineScope that starts one child, ObserveProfilesCoroutine bound
 * to the SearchPick2ndFragment, and returns without waiting for it. create stores the scope in
 * L$0, and invoke builds a copy through create and runs invokeSuspend. invokeSuspend reads the
 * scope back to launch the child.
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

public final class LaunchProfilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SearchPick2ndFragment this$0;

    public LaunchProfilesCoroutine(SearchPick2ndFragment searchPick2ndFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchPick2ndFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchProfilesCoroutine launchProfilesCoroutine = new LaunchProfilesCoroutine(this.this$0, continuation);
        // The scope is kept here because invokeSuspend receives only the resume value and has no
        // other way to reach it.
        launchProfilesCoroutine.L$0 = obj;
        return launchProfilesCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchProfilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Launching in this same scope makes the observer a child of its Job, so cancelling the
        // scope cancels the observer as well.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveProfilesCoroutine(this.this$0, null));
        return Unit.INSTANCE;
    }
}
