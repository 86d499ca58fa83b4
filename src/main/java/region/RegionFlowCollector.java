/*
 * A suspend lambda that, once started in a CoroutineScope, launches one child coroutine running
 * ObserveRegionFlowAction for the captured RegionSelectionFragment. It returns at once without
 * waiting for that child. The scope arrives as the first argument of invoke and create stores it,
 * so invokeSuspend can launch into it. The child is therefore cancelled together with that scope.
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

public final class RegionFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create and null on the prototype built by the constructor, so invokeSuspend must
     * run on an instance that create produced.
     */
    public Object $scope;
    public final RegionSelectionFragment $fragment;

    public RegionFlowCollector(RegionSelectionFragment regionSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = regionSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegionFlowCollector RegionFlowCollector = new RegionFlowCollector(this.$fragment, continuation);
        RegionFlowCollector.$scope = obj;
        return RegionFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegionFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.$scope;
        RegionSelectionFragment RegionSelectionFragment = this.$fragment;
        // EmptyCoroutineContext and CoroutineStart.DEFAULT mean the child inherits the scope's
        // context and is scheduled at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRegionFlowAction(RegionSelectionFragment, null));
        return Unit.INSTANCE;
    }
}
