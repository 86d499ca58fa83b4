/*
 * Suspend lambda that receives a CoroutineScope, launches a ViewModelEventCollector for the
 * fragment in that scope, and returns without waiting for it. create records the scope in result,
 * and invoke builds a fresh job through create and then runs it. invokeSuspend therefore relies on
 * result having been set by create.
 */
package bottomsheet;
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

public final class SessionStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final BaseBindingBottomSheetFragment fragment;

    public SessionStartJob(BaseBindingBottomSheetFragment baseBindingBottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseBindingBottomSheetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionStartJob job = new SessionStartJob(this.fragment, continuation);
        // The scope given to this job is kept here so invokeSuspend can launch into it.
        job.result = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionStartJob job = (SessionStartJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // launch schedules the collector with CoroutineStart.DEFAULT and no added context, then
        // returns at once. As a child of the scope, the collector is cancelled when that scope is.
        BuildersKt.launch((CoroutineScope) this.result, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelEventCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
