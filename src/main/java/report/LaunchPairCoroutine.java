/*
 * Starts two collectors for the report menu fragment in the scope given as the lambda receiver.
 * invoke clones the lambda through create, which keeps the fragment and stores the scope in value.
 * invokeSuspend then launches CollectListCoroutine and CollectEventsCoroutine there, and each gets
 * the same fragment.
 */
package report;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchPairCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReportMenuFragment owner;

    /**
     * Set only by create. An instance from the constructor alone has no scope for invokeSuspend to
     * launch in.
     */
    public Object value;

    public LaunchPairCoroutine(ReportMenuFragment reportMenuFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = reportMenuFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchPairCoroutine launchPairCoroutine = new LaunchPairCoroutine(this.owner, continuation);
        launchPairCoroutine.value = obj;
        return launchPairCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchPairCoroutine pairCoroutine = (LaunchPairCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pairCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before either collector starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.value;
        // Both launches return at once. The collectors run concurrently as children of scope and
        // are cancelled with it, and this body finishes without suspending.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectListCoroutine(this.owner, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectEventsCoroutine(this.owner, null));
        return Unit.INSTANCE;
    }
}
