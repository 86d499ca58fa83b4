/*
 * Starts CollectResultCoroutine for the report menu fragment inside the scope given as the lambda
 * receiver. invoke makes a fresh copy through create, which keeps the fragment and stores the
 * scope in value. It then runs invokeSuspend on that copy.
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

public final class SingleLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReportMenuFragment owner;

    /**
     * Holds the receiver scope set by create. An instance built by the constructor alone has none.
     */
    public Object value;

    public SingleLaunchCoroutine(ReportMenuFragment reportMenuFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = reportMenuFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SingleLaunchCoroutine singleLaunchCoroutine = new SingleLaunchCoroutine(this.owner, continuation);
        singleLaunchCoroutine.value = obj;
        return singleLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Running on a copy keeps this lambda reusable, because each call gets its own value. The
        // result of invokeSuspend is replaced by Unit.
        SingleLaunchCoroutine launchCoroutine = (SingleLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // launch returns at once, so the collector outlives this body as a child of the scope and
        // stops when the scope is cancelled.
        BuildersKt.launch((CoroutineScope) this.value, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectResultCoroutine(this.owner, null));
        return Unit.INSTANCE;
    }
}
