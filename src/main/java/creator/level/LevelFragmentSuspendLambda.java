/*
 * Suspend lambda run with a CoroutineScope that starts two sibling coroutines for the fragment in
 * it: one observing level info and one observing effects. create stores the scope, invoke runs the
 * body on that fresh copy and returns Unit, and the body returns as soon as both launches are
 * issued.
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

public final class LevelFragmentSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LevelFragment fragment;
    public Object scope;

    public LevelFragmentSuspendLambda(LevelFragment levelFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = levelFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LevelFragmentSuspendLambda levelFragmentSuspendLambda = new LevelFragmentSuspendLambda(this.fragment, continuation);
        // invokeSuspend reads the scope from this field, so it must be set before the body runs.
        levelFragmentSuspendLambda.scope = obj;
        return levelFragmentSuspendLambda;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LevelFragmentSuspendLambda levelFragmentSuspendLambda = (LevelFragmentSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        levelFragmentSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Launch order does not fix which observer begins first, and neither is awaited here.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLevelInfoCoroutine(this.fragment, null));
        // Shares the same parent scope, so cancelling it stops both observers together.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveEffectCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
