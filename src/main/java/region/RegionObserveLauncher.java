/*
 * A suspend lambda that, when started in a CoroutineScope, launches three sibling coroutines for
 * the captured RegionSelectionFragment. They run ObserveCountryListAction,
 * ObserveRegionSelectionAction and ObserveFailuresAction, and the lambda returns Unit without
 * waiting for any of them. create stores the invoking scope and invokeSuspend reads it back, so
 * all three children are cancelled together with that scope. Each launch uses
 * CoroutineStart.DEFAULT, so the three run concurrently and none waits for another.
 */
package region;

import io.ixteto.ui.v2.userregion.RegionSelectionFragment;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegionObserveLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on the prototype built by the constructor; create fills it in from the scope passed to
     * invoke.
     */
    public Object $scope;
    public final RegionSelectionFragment $fragment;

    public RegionObserveLauncher(RegionSelectionFragment regionSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = regionSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegionObserveLauncher RegionObserveLauncher = new RegionObserveLauncher(this.$fragment, continuation);
        RegionObserveLauncher.$scope = obj;
        return RegionObserveLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegionObserveLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object result = obj;
        
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        
        ResultKt.throwOnFailure(result);
        
        CoroutineScope coroutineScope = (CoroutineScope) $scope;
        RegionSelectionFragment Fragment = $fragment;
        
        // EmptyCoroutineContext adds nothing, so each child inherits the scope's dispatcher and
        // job.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveCountryListAction(Fragment, null));

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRegionSelectionAction(Fragment, null));

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveFailuresAction(Fragment, null));
        
        return Unit.INSTANCE;
    }
}
