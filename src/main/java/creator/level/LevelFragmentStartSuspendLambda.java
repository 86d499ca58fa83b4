/*
 * Suspend lambda run with a CoroutineScope that launches a LevelFlowCollector for the fragment as
 * a child of that scope. invoke makes a fresh copy through create, which is where the scope is
 * stored, then runs the body once and returns Unit.
 */
package creator.level;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LevelFragmentStartSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LevelFragment fragment;
    /**
     * Set only by create; an instance not produced by create has a null scope when invokeSuspend
     * runs.
     */
    public Object scope;

    public LevelFragmentStartSuspendLambda(LevelFragment levelFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = levelFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LevelFragmentStartSuspendLambda levelFragmentStartSuspendLambda = new LevelFragmentStartSuspendLambda(this.fragment, continuation);
        // Keeping the receiver here is what lets invokeSuspend launch into the caller's scope, so
        // cancelling that scope also cancels the collector.
        levelFragmentStartSuspendLambda.scope = obj;
        return levelFragmentStartSuspendLambda;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LevelFragmentStartSuspendLambda levelFragmentStartSuspendLambda = (LevelFragmentStartSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        levelFragmentStartSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // launch returns at once, so this body finishes while the collector keeps running.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelFlowCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
